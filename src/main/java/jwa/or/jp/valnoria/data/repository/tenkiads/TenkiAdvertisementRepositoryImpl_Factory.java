/*
 * Builds TenkiAdvertisementRepositoryImpl objects for injection. create keeps a provider of the
 * InHouseAdsDataApi, and get passes that provider's current result to newInstance. Callers that
 * already hold the API can call newInstance themselves.
 */
package jwa.or.jp.valnoria.data.repository.tenkiads;

import jwa.or.jp.valnoria.data.api.each.InHouseAdsDataApi;

import dagger.internal.Factory;

/**
 * A creation factory for {@link TenkiAdvertisementRepositoryImpl}.
 */
public final class TenkiAdvertisementRepositoryImpl_Factory
    implements Factory {
  private final Factory inHouseAdsDataApiProvider;

  private TenkiAdvertisementRepositoryImpl_Factory(
      Factory inHouseAdsDataApiProvider) {
    this.inHouseAdsDataApiProvider = inHouseAdsDataApiProvider;
  }

  /** Creates a new factory */
  public static TenkiAdvertisementRepositoryImpl_Factory create(
      Factory inHouseAdsDataApiProvider) {
    return new TenkiAdvertisementRepositoryImpl_Factory(inHouseAdsDataApiProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static TenkiAdvertisementRepositoryImpl newInstance(
      InHouseAdsDataApi inHouseAdsDataApi) {
    return new TenkiAdvertisementRepositoryImpl(inHouseAdsDataApi);
  }

  @Override
  public TenkiAdvertisementRepositoryImpl get() {
    // Nothing is cached, so each get builds a new repository around whatever API instance the
    // provider returns.
    return newInstance((InHouseAdsDataApi) inHouseAdsDataApiProvider.get());
  }
}
