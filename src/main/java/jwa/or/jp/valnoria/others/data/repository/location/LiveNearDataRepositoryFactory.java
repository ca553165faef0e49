/*
 * Supplies LiveNearDataRepository2 for injection, reading a LiveNearDataApi from its provider on
 * each get and passing it to the repository constructor.
 */
package jwa.or.jp.valnoria.others.data.repository.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.LiveNearDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveNearDataRepositoryFactory implements Factory<LiveNearDataRepository2> {
  private Provider<LiveNearDataApi> apiProvider;

  public LiveNearDataRepositoryFactory(Provider<LiveNearDataApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LiveNearDataRepository2 get() {
    // No caching happens here: each call asks the provider again and builds a separate repository.
    return newInstance(apiProvider.get());
  }

  public static LiveNearDataRepository2 newInstance(LiveNearDataApi api) {
    return new LiveNearDataRepository2(api);
  }
}
