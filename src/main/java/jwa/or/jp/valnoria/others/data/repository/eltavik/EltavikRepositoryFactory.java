/*
 * Combines the Eltavik result API and the hazard-map API into one diagnosis-result repository. The
 * factory stores only providers, and get() resolves them in field order.
 */
package jwa.or.jp.valnoria.others.data.repository.eltavik;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.MyTenkiEltavikHazardMapApi;
import jwa.or.jp.valnoria.others.model.api.each.MyTenkiEltavikResultApi;

/**
 * Each get() creates a new EltavikDiagnosisResultRepositoryImpl over the result API and the
 * hazard-map API.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EltavikRepositoryFactory implements Factory<EltavikDiagnosisResultRepositoryImpl> {
  /**
   * First constructor argument. It is resolved before hazardMapApiProvider because Java evaluates
   * arguments left to right.
   */
  private Provider<MyTenkiEltavikResultApi> resultApiProvider;

  /**
   * Second constructor argument. If resolving it throws, the result API already fetched is dropped
   * and no repository is created.
   */
  private Provider<MyTenkiEltavikHazardMapApi> hazardMapApiProvider;

  @Override
  public EltavikDiagnosisResultRepositoryImpl get() {
    return newInstance(resultApiProvider.get(), hazardMapApiProvider.get());
  }

  /**
   * Static proxy for the two-argument constructor, usable with APIs obtained outside the
   * providers.
   */
  public static EltavikDiagnosisResultRepositoryImpl newInstance(MyTenkiEltavikResultApi resultApi,
      MyTenkiEltavikHazardMapApi hazardMapApi) {
    return new EltavikDiagnosisResultRepositoryImpl(resultApi, hazardMapApi);
  }
}
