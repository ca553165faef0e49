/*
 * Assembles InformationStateRepositoryImpl from three sources: a PreferenceDataSource, an
 * InformationVersionDataBaseDataSource and a NoticeDataApi. create stores the providers untouched.
 * get() pulls one value from each in that order and hands them to newInstance, which builds a
 * fresh repository. NoticeDataApi is also what InformationRepositoryImpl_Factory consumes, so both
 * information repositories depend on a NoticeDataApi.
 */
package jwa.or.jp.valnoria.data.repository.information;

import jwa.or.jp.valnoria.data.api.each.NoticeDataApi;
import jwa.or.jp.valnoria.data.datasource.InformationVersionDataBaseDataSource;
import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;

import dagger.internal.Provider;

public final class InformationStateRepositoryImpl_Factory implements Provider {
  private final Provider<PreferenceDataSource> preferenceDataSourceProvider;

  private final Provider<InformationVersionDataBaseDataSource> informationVersionDataBaseDataSourceProvider;

  private final Provider<NoticeDataApi> noticeDataApiProvider;

  private InformationStateRepositoryImpl_Factory(
      Provider<PreferenceDataSource> preferenceDataSourceProvider,
      Provider<InformationVersionDataBaseDataSource> informationVersionDataBaseDataSourceProvider,
      Provider<NoticeDataApi> noticeDataApiProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
    this.informationVersionDataBaseDataSourceProvider = informationVersionDataBaseDataSourceProvider;
    this.noticeDataApiProvider = noticeDataApiProvider;
  }

  @Override
  public InformationStateRepositoryImpl get() {
    // Evaluation is left to right, so the preference source is resolved first, and a failure in an
    // earlier provider means the later ones are never called.
    return newInstance(preferenceDataSourceProvider.get(), informationVersionDataBaseDataSourceProvider.get(), noticeDataApiProvider.get());
  }

  public static InformationStateRepositoryImpl_Factory create(
      Provider<PreferenceDataSource> preferenceDataSourceProvider,
      Provider<InformationVersionDataBaseDataSource> informationVersionDataBaseDataSourceProvider,
      Provider<NoticeDataApi> noticeDataApiProvider) {
    return new InformationStateRepositoryImpl_Factory(preferenceDataSourceProvider, informationVersionDataBaseDataSourceProvider, noticeDataApiProvider);
  }

  /**
   * Constructs the repository directly from objects the caller already has, with no provider
   * involved.
   */
  public static InformationStateRepositoryImpl newInstance(
      PreferenceDataSource preferenceDataSource,
      InformationVersionDataBaseDataSource informationVersionDataBaseDataSource,
      NoticeDataApi noticeDataApi) {
    return new InformationStateRepositoryImpl(preferenceDataSource, informationVersionDataBaseDataSource, noticeDataApi);
  }
}
