/*
 * Assembles ArticleRepositoryImpl from three reading-related data APIs. get() takes the
 * forecaster-diary, supplementary and daily-reading APIs from their providers and forwards them to
 * newInstance. newInstance passes them to the constructor in that same order, and each call
 * produces a new repository.
 */
package jwa.or.jp.valnoria.others.data.repository.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.DaysReadingDataApi;
import jwa.or.jp.valnoria.others.model.api.each.ReadingForecasterDiaryDataApi;
import jwa.or.jp.valnoria.others.model.api.each.ReadingSupplDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleRepositoryFactory implements Factory<ArticleRepositoryImpl> {
  private Provider<ReadingForecasterDiaryDataApi> forecasterDiaryApiProvider;

  private Provider<ReadingSupplDataApi> supplApiProvider;

  private Provider<DaysReadingDataApi> daysApiProvider;

  @Override
  public ArticleRepositoryImpl get() {
    // Arguments are evaluated left to right, so the three providers are queried in field order
    // before the repository exists.
    return newInstance(forecasterDiaryApiProvider.get(), supplApiProvider.get(), daysApiProvider.get());
  }

  public static ArticleRepositoryImpl newInstance(ReadingForecasterDiaryDataApi forecasterDiaryApi,
      ReadingSupplDataApi supplApi, DaysReadingDataApi daysApi) {
    return new ArticleRepositoryImpl(forecasterDiaryApi, supplApi, daysApi);
  }
}
