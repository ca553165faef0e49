/*
 * Supplies GeoLocationRepository for injection; it needs no dependencies, so it simply calls the
 * no-argument constructor.
 */
package jwa.or.jp.valnoria.others.data.repository.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeoLocationRepositoryFactory implements Factory<GeoLocationRepository> {
  @Override
  public GeoLocationRepository get() {
    // Delegates to newInstance, so every call returns a new repository rather than a shared one.
    return newInstance();
  }

  public static GeoLocationRepository newInstance() {
    return new GeoLocationRepository();
  }

  private static final class InstanceHolder {
    static final GeoLocationRepositoryFactory INSTANCE = new GeoLocationRepositoryFactory();
  }
}
