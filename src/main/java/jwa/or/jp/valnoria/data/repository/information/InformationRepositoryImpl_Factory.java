/*
 * Produces InformationRepositoryImpl for Dagger by fetching a NoticeDataApi from its provider on
 * each get() and passing it to newInstance, which always constructs a new repository. create is
 * the only way to obtain the factory.
 */
package jwa.or.jp.valnoria.data.repository.information;

import jwa.or.jp.valnoria.data.api.each.NoticeDataApi;

import dagger.internal.Provider;

public final class InformationRepositoryImpl_Factory implements Provider {
  private final Provider<NoticeDataApi> noticeDataApiProvider;

  private InformationRepositoryImpl_Factory(Provider<NoticeDataApi> noticeDataApiProvider) {
    this.noticeDataApiProvider = noticeDataApiProvider;
  }

  @Override
  public InformationRepositoryImpl get() {
    return newInstance(noticeDataApiProvider.get());
  }

  public static InformationRepositoryImpl_Factory create(
      Provider<NoticeDataApi> noticeDataApiProvider) {
    return new InformationRepositoryImpl_Factory(noticeDataApiProvider);
  }

  public static InformationRepositoryImpl newInstance(NoticeDataApi noticeDataApi) {
    return new InformationRepositoryImpl(noticeDataApi);
  }
}
