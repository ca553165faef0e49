/*
 * Dagger factory for ArticleRepositoryImpl, whose three dependencies are
 * ReadingForecasterDiaryDataApi, ReadingSupplDataApi and DaysReadingDataApi, in that order
 * throughout. create stores the providers. get reads each one, casts the results, and passes them
 * to newInstance, which builds a new repository every time get is called.
 */
package jwa.or.jp.valnoria.data.repository.article;

import jwa.or.jp.valnoria.data.api.each.DaysReadingDataApi;
import jwa.or.jp.valnoria.data.api.each.ReadingForecasterDiaryDataApi;
import jwa.or.jp.valnoria.data.api.each.ReadingSupplDataApi;

import dagger.internal.Factory;

public final class ArticleRepositoryImpl_Factory implements Factory {
    /**
     * The three providers are raw Factory fields, so the compiler does not know what they yield
     * and only the casts in get check their types.
     */
    private final Factory readingForecasterDiaryDataApiProvider;
    private final Factory readingSupplDataApiProvider;
    private final Factory daysReadingDataApiProvider;

    private ArticleRepositoryImpl_Factory(
            Factory readingForecasterDiaryDataApiProvider,
            Factory readingSupplDataApiProvider,
            Factory daysReadingDataApiProvider
    ) {
        this.readingForecasterDiaryDataApiProvider = readingForecasterDiaryDataApiProvider;
        this.readingSupplDataApiProvider = readingSupplDataApiProvider;
        this.daysReadingDataApiProvider = daysReadingDataApiProvider;
    }

    public static ArticleRepositoryImpl_Factory create(
            Factory readingForecasterDiaryDataApiProvider,
            Factory readingSupplDataApiProvider,
            Factory daysReadingDataApiProvider
    ) {
        // All three parameters share the type Factory, so a wrong argument order still compiles; the
        // first mismatched cast in get() throws ClassCastException.
        return new ArticleRepositoryImpl_Factory(
                readingForecasterDiaryDataApiProvider,
                readingSupplDataApiProvider,
                daysReadingDataApiProvider
        );
    }

    /**
     * Takes already-typed APIs in the same order as the fields, so it can be called directly
     * without the provider casts.
     */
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

    @Override
    public ArticleRepositoryImpl get() {
        // Each provider is read once per get call, in field order.
        return newInstance(
                (ReadingForecasterDiaryDataApi) readingForecasterDiaryDataApiProvider.get(),
                (ReadingSupplDataApi) readingSupplDataApiProvider.get(),
                (DaysReadingDataApi) daysReadingDataApiProvider.get()
        );
    }
}
