package jwa.or.jp.valnoria.data.repository.article;

import jwa.or.jp.valnoria.data.api.each.ReadingDataApi;

import unnamed.mu5;

public final class NationalArticleRepositoryImpl_Factory implements mu5 {
    private final mu5 readingDataApiProvider;

    private NationalArticleRepositoryImpl_Factory(mu5 readingDataApiProvider) {
        this.readingDataApiProvider = readingDataApiProvider;
    }

    public static NationalArticleRepositoryImpl_Factory create(mu5 readingDataApiProvider) {
        return new NationalArticleRepositoryImpl_Factory(readingDataApiProvider);
    }

    public static NationalArticleRepositoryImpl newInstance(ReadingDataApi readingDataApi) {
        return new NationalArticleRepositoryImpl(readingDataApi);
    }

    /**
     * Builds a new repository per call; a provider yielding anything but a ReadingDataApi fails
     * here with ClassCastException, not when create is called.
     */
    @Override
    public NationalArticleRepositoryImpl get() {
        return newInstance((ReadingDataApi) readingDataApiProvider.get());
    }
}
