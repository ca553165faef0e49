/*
 * Builds FacilityRepository instances for dependency injection, pulling a FacilityDataApi from its
 * provider on each request and handing it to the repository constructor.
 */
package jwa.or.jp.valnoria.others.data.repository.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.FacilityDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FacilityRepositoryFactory implements Factory<FacilityRepository> {
  private Provider<FacilityDataApi> apiProvider;

  public FacilityRepositoryFactory(Provider<FacilityDataApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FacilityRepository get() {
    // Each call fetches the api anew and constructs a fresh repository; no instance is cached
    // here.
    return newInstance(apiProvider.get());
  }

  public static FacilityRepository newInstance(FacilityDataApi api) {
    return new FacilityRepository(api);
  }
}
