package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.api.each.FacilityDataApi;

import unnamed.mu5;

/**
 * Wraps one FacilityDataApi provider. Every get() yields a new repository instance.
 */
public final class LeisureFacilityCategoryPrefectureRepositoryImpl_Factory implements mu5 {
  private final mu5 facilityDataApiProvider;

  private LeisureFacilityCategoryPrefectureRepositoryImpl_Factory(
      mu5 facilityDataApiProvider) {
    this.facilityDataApiProvider = facilityDataApiProvider;
  }

  @Override
  public LeisureFacilityCategoryPrefectureRepositoryImpl get() {
    // The provider is consulted on each call. A value that is not a FacilityDataApi throws
    // ClassCastException.
    return newInstance((FacilityDataApi) facilityDataApiProvider.get());
  }

  public static LeisureFacilityCategoryPrefectureRepositoryImpl_Factory create(
      mu5 facilityDataApiProvider) {
    return new LeisureFacilityCategoryPrefectureRepositoryImpl_Factory(facilityDataApiProvider);
  }

  public static LeisureFacilityCategoryPrefectureRepositoryImpl newInstance(
      FacilityDataApi facilityDataApi) {
    return new LeisureFacilityCategoryPrefectureRepositoryImpl(facilityDataApi);
  }
}
