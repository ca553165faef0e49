/*
 * Hands out SubscriptionOnlyFeatureRepositoryImpl objects, which need no dependencies, through one
 * shared factory that holds no state.
 */
package jwa.or.jp.valnoria.data.repository.billing;

import dagger.internal.Factory;

public final class SubscriptionOnlyFeatureRepositoryImpl_Factory implements Factory<SubscriptionOnlyFeatureRepositoryImpl> {
    @Override
    public SubscriptionOnlyFeatureRepositoryImpl get() {
        return newInstance();
    }

    public static SubscriptionOnlyFeatureRepositoryImpl_Factory create() {
        // Every call returns the same factory held by InstanceHolder.
        return InstanceHolder.INSTANCE;
    }

    public static SubscriptionOnlyFeatureRepositoryImpl newInstance() {
        return new SubscriptionOnlyFeatureRepositoryImpl();
    }

    /**
     * The JVM initializes this nested class only when INSTANCE is first read, so the shared
     * factory is created lazily and only once.
     */
    public static final class InstanceHolder {
        static final SubscriptionOnlyFeatureRepositoryImpl_Factory INSTANCE = new SubscriptionOnlyFeatureRepositoryImpl_Factory();

        private InstanceHolder() {}
    }
}
