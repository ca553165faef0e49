package jwa.or.jp.valnoria.data.repository.article;

import jwa.or.jp.valnoria.data.api.each.DaysReadingDataApi;
import jwa.or.jp.valnoria.data.api.each.ReadingForecasterDiaryDataApi;
import jwa.or.jp.valnoria.data.api.each.ReadingSupplDataApi;

import unnamed.mu5;

/**
 * Keeps three providers in the order the repository constructor takes them:
 * ReadingForecasterDiaryDataApi, ReadingSupplDataApi, then DaysReadingDataApi.
 */
public final class ArticleRepositoryImpl_Factory implements mu5 {
    private final mu5 readingForecasterDiaryDataApiProvider;
    private final mu5 readingSupplDataApiProvider;
    private final mu5 daysReadingDataApiProvider;

    private ArticleRepositoryImpl_Factory(
            mu5 readingForecasterDiaryDataApiProvider,
            mu5 readingSupplDataApiProvider,
            mu5 daysReadingDataApiProvider
    ) {
        this.readingForecasterDiaryDataApiProvider = readingForecasterDiaryDataApiProvider;
        this.readingSupplDataApiProvider = readingSupplDataApiProvider;
        this.daysReadingDataApiProvider = daysReadingDataApiProvider;
    }

    public static ArticleRepositoryImpl_Factory create(
            mu5 readingForecasterDiaryDataApiProvider,
            mu5 readingSupplDataApiProvider,
            mu5 daysReadingDataApiProvider
    ) {
        // All three parameters share the type mu5, so a wrong argument order still compiles; the
        // first mismatched cast in get() throws ClassCastException.
        return new ArticleRepositoryImpl_Factory(
                readingForecasterDiaryDataApiProvider,
                readingSupplDataApiProvider,
                daysReadingDataApiProvider
        );
    }

    public static ArticleRepositoryImpl newInstance(
            ReadingForecasterDiaryDataApi readingForecasterDiaryDataApi,
            ReadingSupplDataApi readingSupplDataApi,
            DaysReadingDataApi daysReadingDataApi
    ) {
        return new ArticleRepositoryImpl(
                readingForecasterDiaryDataApi,
                readingSupplDataApi,
                daysReadingDataApi
        );
    }

    /**
     * Casts run left to right on every call, and each call returns a new repository.
     */
    @Override
    public ArticleRepositoryImpl get() {
        return newInstance(
                (ReadingForecasterDiaryDataApi) readingForecasterDiaryDataApiProvider.get(),
                (ReadingSupplDataApi) readingSupplDataApiProvider.get(),
                (DaysReadingDataApi) daysReadingDataApiProvider.get()
        );
    }
}
