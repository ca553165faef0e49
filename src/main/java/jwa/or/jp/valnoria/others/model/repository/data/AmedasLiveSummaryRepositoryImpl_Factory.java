/*
 * Supplies AmedasLiveSummaryRepositoryImpl objects to Dagger. The factory keeps a provider of
 * AmedasLiveSummaryApi, and each get() takes an API object from it and passes it through
 * newInstance to the repository constructor, so every call gives a new repository.
 */
package jwa.or.jp.valnoria.others.model.repository.data;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.AmedasLiveSummaryApi;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AmedasLiveSummaryRepositoryImpl_Factory implements Factory<AmedasLiveSummaryRepositoryImpl> {
    /**
     * Every get() queries this provider again, so whether repositories share one API object
     * depends on how the provider was built.
     */
    private final Provider<AmedasLiveSummaryApi> amedasLiveSummaryApiProvider;

    public AmedasLiveSummaryRepositoryImpl_Factory(Provider<AmedasLiveSummaryApi> amedasLiveSummaryApiProvider) {
        this.amedasLiveSummaryApiProvider = amedasLiveSummaryApiProvider;
    }

    @Override
    public AmedasLiveSummaryRepositoryImpl get() {
        return newInstance(this.amedasLiveSummaryApiProvider.get());
    }

    /**
     * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both create overloads end
     * in the same constructor.
     */
    public static AmedasLiveSummaryRepositoryImpl_Factory create(javax.inject.Provider<AmedasLiveSummaryApi> amedasLiveSummaryApiProvider) {
        return new AmedasLiveSummaryRepositoryImpl_Factory(Providers.asDaggerProvider(amedasLiveSummaryApiProvider));
    }

    public static AmedasLiveSummaryRepositoryImpl_Factory create(Provider<AmedasLiveSummaryApi> amedasLiveSummaryApiProvider) {
        return new AmedasLiveSummaryRepositoryImpl_Factory(amedasLiveSummaryApiProvider);
    }

    public static AmedasLiveSummaryRepositoryImpl newInstance(AmedasLiveSummaryApi amedasLiveSummaryApi) {
        return new AmedasLiveSummaryRepositoryImpl(amedasLiveSummaryApi);
    }
}
