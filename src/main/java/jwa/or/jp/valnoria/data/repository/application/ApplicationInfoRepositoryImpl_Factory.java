/*
 * Dagger factory for ApplicationInfoRepositoryImpl: get casts the provider's value to Context and
 * hands it to newInstance, so each call returns a new repository bound to that Context.
 */
package jwa.or.jp.valnoria.data.repository.application;

import android.content.Context;

import dagger.internal.Factory;

public final class ApplicationInfoRepositoryImpl_Factory implements Factory {
    private final Factory contextProvider;

    private ApplicationInfoRepositoryImpl_Factory(Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ApplicationInfoRepositoryImpl_Factory create(Factory contextProvider) {
        return new ApplicationInfoRepositoryImpl_Factory(contextProvider);
    }

    /**
     * Builds the repository directly from a Context, skipping the provider and the cast.
     */
    public static ApplicationInfoRepositoryImpl newInstance(Context context) {
        return new ApplicationInfoRepositoryImpl(context);
    }

    @Override
    public ApplicationInfoRepositoryImpl get() {
        return newInstance((Context) contextProvider.get());
    }
}
