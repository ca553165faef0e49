/*
 * Wraps one provider of AmedasLiveSummaryApi and turns each get call into a new
 * AmedasLiveSummaryRepositoryImpl built around whatever that provider returns at that moment.
 */
package jwa.or.jp.valnoria.data.repository.data;

import jwa.or.jp.valnoria.data.api.each.AmedasLiveSummaryApi;

import dagger.internal.InstanceFactory;

public final class AmedasLiveSummaryRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider amedasLiveSummaryApiProvider;

  private AmedasLiveSummaryRepositoryImpl_Factory(
      InstanceProvider amedasLiveSummaryApiProvider) {
    this.amedasLiveSummaryApiProvider = amedasLiveSummaryApiProvider;
  }

  @Override
  public AmedasLiveSummaryRepositoryImpl get() {
    // The raw provider value is cast here, so anything other than an AmedasLiveSummaryApi or null
    // throws ClassCastException.
    return newInstance((AmedasLiveSummaryApi) amedasLiveSummaryApiProvider.get());
  }

  public static AmedasLiveSummaryRepositoryImpl_Factory create(
      InstanceProvider amedasLiveSummaryApiProvider) {
    return new AmedasLiveSummaryRepositoryImpl_Factory(amedasLiveSummaryApiProvider);
  }

  public static AmedasLiveSummaryRepositoryImpl newInstance(AmedasLiveSummaryApi api) {
    return new AmedasLiveSummaryRepositoryImpl(api);
  }
}
