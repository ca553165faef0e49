/*
 * Factory without state: create() always returns one shared instance, while get() constructs a new
 * CheckLitePlanSubscriptionUseCaseImpl on every call.
 */
package jwa.or.jp.valnoria.data.billing.usecase;

import dagger.internal.Factory;

public final class CheckLitePlanSubscriptionUseCaseImpl_Factory implements Factory {
    public static CheckLitePlanSubscriptionUseCaseImpl_Factory create() {
        return CheckLitePlanSubscriptionUseCaseImpl_Factory.InstanceHolder.INSTANCE;
    }

    public static CheckLitePlanSubscriptionUseCaseImpl newInstance() {
        return new CheckLitePlanSubscriptionUseCaseImpl();
    }

    @Override
    public CheckLitePlanSubscriptionUseCaseImpl get() {
        return newInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, on the first create() call,
     * and JVM class initialization makes it a single object.
     */
    public static final class InstanceHolder {
        static final CheckLitePlanSubscriptionUseCaseImpl_Factory INSTANCE = new CheckLitePlanSubscriptionUseCaseImpl_Factory();

        private InstanceHolder() {
        }
    }
}
