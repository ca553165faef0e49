/*
 * Produces LeisureFacilityCategoryPrefectureRepositoryImpl through Dagger. create holds a
 * FacilityDataApi provider, and each get draws an API object from it and passes it to newInstance,
 * so each call returns a new repository.
 */
package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.api.each.FacilityDataApi;

import dagger.internal.Factory;

public final class LeisureFacilityCategoryPrefectureRepositoryImpl_Factory implements Factory {
  private final Factory facilityDataApiProvider;

  private LeisureFacilityCategoryPrefectureRepositoryImpl_Factory(
      Factory facilityDataApiProvider) {
    this.facilityDataApiProvider = facilityDataApiProvider;
  }

  @Override
  public LeisureFacilityCategoryPrefectureRepositoryImpl get() {
    // Because the raw provider result is cast here, a wrongly typed provider fails at this point
    // with ClassCastException.
    return newInstance((FacilityDataApi) facilityDataApiProvider.get());
  }

  public static LeisureFacilityCategoryPrefectureRepositoryImpl_Factory create(
      Factory facilityDataApiProvider) {
    return new LeisureFacilityCategoryPrefectureRepositoryImpl_Factory(facilityDataApiProvider);
  }

  public static LeisureFacilityCategoryPrefectureRepositoryImpl newInstance(
      FacilityDataApi facilityDataApi) {
    return new LeisureFacilityCategoryPrefectureRepositoryImpl(facilityDataApi);
  }
}
