/*
 * Builds ForcedUpdateVersionRepositoryImpl for injection from two inputs: the application-version
 * data API and an ApplicationInfoRepository. get() resolves both providers and passes them to
 * newInstance, and no repository is kept between calls.
 */
package jwa.or.jp.valnoria.others.data.repository.application;

import jwa.or.jp.valnoria.others.model.repository.application.ApplicationInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.ApplicationVersionDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationVersionRepositoryFactory implements Factory<ForcedUpdateVersionRepositoryImpl> {
  private Provider<ApplicationVersionDataApi> apiProvider;

  /**
   * Named versionProvider, but it supplies an ApplicationInfoRepository, which becomes the
   * constructor's second argument.
   */
  private Provider<ApplicationInfoRepository> versionProvider;

  @Override
  public ForcedUpdateVersionRepositoryImpl get() {
    return newInstance(apiProvider.get(), versionProvider.get());
  }

  public static ForcedUpdateVersionRepositoryImpl newInstance(
      ApplicationVersionDataApi api, ApplicationInfoRepository version) {
    return new ForcedUpdateVersionRepositoryImpl(api, version);
  }
}
