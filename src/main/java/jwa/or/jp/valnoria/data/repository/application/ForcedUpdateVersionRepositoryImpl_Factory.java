package jwa.or.jp.valnoria.data.repository.application;

import jwa.or.jp.valnoria.data.api.each.ApplicationVersionDataApi;

import unnamed.ApplicationInfoRepository;
import unnamed.mu5;

/**
 * Builds ForcedUpdateVersionRepositoryImpl from an API provider and an ApplicationInfoRepository
 * provider, both asked again on every get().
 */
public final class ForcedUpdateVersionRepositoryImpl_Factory implements mu5 {
    private final mu5 applicationVersionDataApiProvider;
    private final mu5 applicationInfoRepositoryProvider;

    private ForcedUpdateVersionRepositoryImpl_Factory(
            mu5 applicationVersionDataApiProvider,
            mu5 applicationInfoRepositoryProvider
    ) {
        this.applicationVersionDataApiProvider = applicationVersionDataApiProvider;
        this.applicationInfoRepositoryProvider = applicationInfoRepositoryProvider;
    }

    public static ForcedUpdateVersionRepositoryImpl_Factory create(
            mu5 applicationVersionDataApiProvider,
            mu5 applicationInfoRepositoryProvider
    ) {
        // Both providers are mu5, so the compiler cannot catch them being passed in the wrong
        // order; the mismatch surfaces only as a ClassCastException in get().
        return new ForcedUpdateVersionRepositoryImpl_Factory(
                applicationVersionDataApiProvider,
                applicationInfoRepositoryProvider
        );
    }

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
