/*
 * Supplies EltavikDiagnosisResultRepositoryImpl objects, pairing the result API with the hazard
 * map API taken from two held providers.
 */
package jwa.or.jp.valnoria.data.repository.eltavik;

import jwa.or.jp.valnoria.data.api.each.MyTenkiEltavikHazardMapApi;
import jwa.or.jp.valnoria.data.api.each.MyTenkiEltavikResultApi;

import dagger.internal.Factory;

public final class EltavikDiagnosisResultRepositoryImpl_Factory implements Factory<EltavikDiagnosisResultRepositoryImpl> {
  private final Factory<MyTenkiEltavikResultApi> myTenkiEltavikResultApiProvider;

  private final Factory<MyTenkiEltavikHazardMapApi> myTenkiEltavikHazardMapApiProvider;

  private EltavikDiagnosisResultRepositoryImpl_Factory(
      Factory<MyTenkiEltavikResultApi> myTenkiEltavikResultApiProvider,
      Factory<MyTenkiEltavikHazardMapApi> myTenkiEltavikHazardMapApiProvider) {
    this.myTenkiEltavikResultApiProvider = myTenkiEltavikResultApiProvider;
    this.myTenkiEltavikHazardMapApiProvider = myTenkiEltavikHazardMapApiProvider;
  }

  @Override
  public EltavikDiagnosisResultRepositoryImpl get() {
    // Resolves the result API first and the hazard map API second, once each per call, and builds
    // a new repository.
    return newInstance(myTenkiEltavikResultApiProvider.get(), myTenkiEltavikHazardMapApiProvider.get());
  }

  /**
   * The private constructor leaves create as the entry point; the two providers must be passed in
   * the same order as the fields.
   */
  public static EltavikDiagnosisResultRepositoryImpl_Factory create(
      Factory<MyTenkiEltavikResultApi> myTenkiEltavikResultApiProvider,
      Factory<MyTenkiEltavikHazardMapApi> myTenkiEltavikHazardMapApiProvider) {
    return new EltavikDiagnosisResultRepositoryImpl_Factory(myTenkiEltavikResultApiProvider, myTenkiEltavikHazardMapApiProvider);
  }

  /**
   * The argument order matches the repository constructor: result API, then hazard map API.
   */
  public static EltavikDiagnosisResultRepositoryImpl newInstance(
      MyTenkiEltavikResultApi myTenkiEltavikResultApi,
      MyTenkiEltavikHazardMapApi myTenkiEltavikHazardMapApi) {
    return new EltavikDiagnosisResultRepositoryImpl(myTenkiEltavikResultApi, myTenkiEltavikHazardMapApi);
  }
}
