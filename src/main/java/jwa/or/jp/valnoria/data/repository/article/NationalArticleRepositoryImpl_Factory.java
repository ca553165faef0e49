/*
 * Dagger factory for NationalArticleRepositoryImpl: create stores a ReadingDataApi provider, and
 * each get casts that provider's value and passes it to newInstance, which constructs a new
 * repository per call.
 */
package jwa.or.jp.valnoria.data.repository.article;

import jwa.or.jp.valnoria.data.api.each.ReadingDataApi;

import dagger.internal.Factory;

public final class NationalArticleRepositoryImpl_Factory implements Factory {
    private final Factory readingDataApiProvider;

    private NationalArticleRepositoryImpl_Factory(Factory readingDataApiProvider) {
        this.readingDataApiProvider = readingDataApiProvider;
    }

    public static NationalArticleRepositoryImpl_Factory create(Factory readingDataApiProvider) {
        return new NationalArticleRepositoryImpl_Factory(readingDataApiProvider);
    }

    public static NationalArticleRepositoryImpl newInstance(ReadingDataApi readingDataApi) {
        return new NationalArticleRepositoryImpl(readingDataApi);
    }

    @Override
    public NationalArticleRepositoryImpl get() {
        // A provider that yields something other than a ReadingDataApi throws ClassCastException
        // here rather than failing at compile time.
        return newInstance((ReadingDataApi) readingDataApiProvider.get());
    }
}
