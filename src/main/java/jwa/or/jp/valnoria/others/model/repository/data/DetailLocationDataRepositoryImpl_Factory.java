/*
 * Builds DetailLocationDataRepositoryImpl objects for Dagger. A factory made by either create
 * overload stores one DetailLocationDataApi provider. get() draws an API object from that provider
 * and forwards it to newInstance, which runs the repository constructor.
 */
package jwa.or.jp.valnoria.others.model.repository.data;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.DetailLocationDataApi;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DetailLocationDataRepositoryImpl_Factory implements Factory<DetailLocationDataRepositoryImpl> {
    /**
     * Fixed at construction and read on every get(). The factory holds no API object of its own.
     */
    private final Provider<DetailLocationDataApi> detailLocationDataApiProvider;

    public DetailLocationDataRepositoryImpl_Factory(Provider<DetailLocationDataApi> detailLocationDataApiProvider) {
        this.detailLocationDataApiProvider = detailLocationDataApiProvider;
    }

    @Override
    public DetailLocationDataRepositoryImpl get() {
        // No result is cached here, so each call builds a new repository around whatever the
        // provider returns.
        return newInstance(this.detailLocationDataApiProvider.get());
    }

    /**
     * Converts the javax.inject.Provider with Providers.asDaggerProvider before storing it.
     */
    public static DetailLocationDataRepositoryImpl_Factory create(javax.inject.Provider<DetailLocationDataApi> detailLocationDataApiProvider) {
        return new DetailLocationDataRepositoryImpl_Factory(Providers.asDaggerProvider(detailLocationDataApiProvider));
    }

    public static DetailLocationDataRepositoryImpl_Factory create(Provider<DetailLocationDataApi> detailLocationDataApiProvider) {
        return new DetailLocationDataRepositoryImpl_Factory(detailLocationDataApiProvider);
    }

    public static DetailLocationDataRepositoryImpl newInstance(DetailLocationDataApi detailLocationDataApi) {
        return new DetailLocationDataRepositoryImpl(detailLocationDataApi);
    }
}
