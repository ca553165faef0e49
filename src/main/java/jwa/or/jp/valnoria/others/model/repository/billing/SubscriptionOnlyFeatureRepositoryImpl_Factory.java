/*
 * Supplies SubscriptionOnlyFeatureRepositoryImpl to Dagger through a factory with no dependencies
 * and no state. Callers obtain the one shared factory from create(), and each get() builds a new
 * instance through newInstance().
 */
package jwa.or.jp.valnoria.others.model.repository.billing;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionOnlyFeatureRepositoryImpl_Factory implements Factory<SubscriptionOnlyFeatureRepositoryImpl> {

    /**
     * Holder idiom: the JVM initializes INSTANCE lazily and thread-safely, the first time create()
     * reads it.
     */
    private static final class InstanceHolder {
        static final SubscriptionOnlyFeatureRepositoryImpl_Factory INSTANCE = new SubscriptionOnlyFeatureRepositoryImpl_Factory();
    }

    @Override
    public SubscriptionOnlyFeatureRepositoryImpl get() {
        return newInstance();
    }

    public static SubscriptionOnlyFeatureRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SubscriptionOnlyFeatureRepositoryImpl newInstance() {
        return new SubscriptionOnlyFeatureRepositoryImpl();
    }
}
