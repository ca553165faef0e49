/*
 * Dagger factory for ForcedUpdateVersionRepositoryImpl, which is built from an
 * ApplicationVersionDataApi and an ApplicationInfoRepository. The private constructor means
 * instances come only from create, which stores the two providers. get then reads each provider
 * once, casts the values, and passes them in the same order to newInstance, producing a new
 * repository on each call.
 */
package jwa.or.jp.valnoria.data.repository.application;

import jwa.or.jp.valnoria.data.api.each.ApplicationVersionDataApi;

import unnamed.ApplicationInfoRepository;
import dagger.internal.Factory;

public final class ForcedUpdateVersionRepositoryImpl_Factory implements Factory {
    /**
     * These are raw Factory fields: the compiler does not know the element type, and only the
     * casts in get enforce it.
     */
    private final Factory applicationVersionDataApiProvider;
    private final Factory applicationInfoRepositoryProvider;

    private ForcedUpdateVersionRepositoryImpl_Factory(
            Factory applicationVersionDataApiProvider,
            Factory applicationInfoRepositoryProvider
    ) {
        this.applicationVersionDataApiProvider = applicationVersionDataApiProvider;
        this.applicationInfoRepositoryProvider = applicationInfoRepositoryProvider;
    }

    public static ForcedUpdateVersionRepositoryImpl_Factory create(
            Factory applicationVersionDataApiProvider,
            Factory applicationInfoRepositoryProvider
    ) {
        // Both providers are Factory, so the compiler cannot catch them being passed in the wrong
        // order; the mismatch surfaces only as a ClassCastException in get().
        return new ForcedUpdateVersionRepositoryImpl_Factory(
                applicationVersionDataApiProvider,
                applicationInfoRepositoryProvider
        );
    }

    /**
     * The parameter order matches the constructor: the data API first, then the application info
     * repository.
     */
    public static ForcedUpdateVersionRepositoryImpl newInstance(
            ApplicationVersionDataApi applicationVersionDataApi,
            ApplicationInfoRepository applicationInfoRepository
    ) {
        return new ForcedUpdateVersionRepositoryImpl(
                applicationVersionDataApi,
                applicationInfoRepository
        );
    }

    @Override
    public ForcedUpdateVersionRepositoryImpl get() {
        return newInstance(
                (ApplicationVersionDataApi) applicationVersionDataApiProvider.get(),
                (ApplicationInfoRepository) applicationInfoRepositoryProvider.get()
        );
    }
}
