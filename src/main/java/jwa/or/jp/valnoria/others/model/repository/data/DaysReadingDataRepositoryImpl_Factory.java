/*
 * Lets Dagger build DaysReadingDataRepositoryImpl. get() pulls a DaysReadingDataApi from the
 * stored provider and hands it to newInstance, which calls the repository constructor, so each
 * call returns a new repository.
 */
package jwa.or.jp.valnoria.others.model.repository.data;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.DaysReadingDataApi;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DaysReadingDataRepositoryImpl_Factory implements Factory<DaysReadingDataRepositoryImpl> {
    private final Provider<DaysReadingDataApi> daysReadingApiProvider;

    public DaysReadingDataRepositoryImpl_Factory(Provider<DaysReadingDataApi> daysReadingApiProvider) {
        this.daysReadingApiProvider = daysReadingApiProvider;
    }

    @Override
    public DaysReadingDataRepositoryImpl get() {
        return newInstance(this.daysReadingApiProvider.get());
    }

    /**
     * Adapts a javax.inject.Provider with Providers.asDaggerProvider so it fits the constructor.
     * The other overload passes a Dagger provider straight through.
     */
    public static DaysReadingDataRepositoryImpl_Factory create(javax.inject.Provider<DaysReadingDataApi> daysReadingApiProvider) {
        return new DaysReadingDataRepositoryImpl_Factory(Providers.asDaggerProvider(daysReadingApiProvider));
    }

    public static DaysReadingDataRepositoryImpl_Factory create(Provider<DaysReadingDataApi> daysReadingApiProvider) {
        return new DaysReadingDataRepositoryImpl_Factory(daysReadingApiProvider);
    }

    /**
     * Static, so a caller that already holds an API object can build the repository without going
     * through a provider.
     */
    public static DaysReadingDataRepositoryImpl newInstance(DaysReadingDataApi daysReadingDataApi) {
        return new DaysReadingDataRepositoryImpl(daysReadingDataApi);
    }
}
