/*
 * Creates InformationRepositoryImpl from the NoticeDataApi returned by its single provider. get()
 * passes the API to newInstance, so every call yields a new repository.
 */
package jwa.or.jp.valnoria.others.data.repository.information;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.NoticeDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InformationRepositoryFactory implements Factory<InformationRepositoryImpl> {
  private Provider<NoticeDataApi> apiProvider;

  @Override
  public InformationRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Direct construction with a supplied API, without a provider.
   */
  public static InformationRepositoryImpl newInstance(NoticeDataApi api) {
    return new InformationRepositoryImpl(api);
  }
}
