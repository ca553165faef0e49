/*
 * Creates BrineVanRepositoryImpl objects, which take no constructor arguments, so get() just
 * delegates to newInstance.
 */
package jwa.or.jp.valnoria.others.data.repository.brinevan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no dependencies, so get() simply constructs a new BrineVanRepositoryImpl each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrineVanRepositoryFactory implements Factory<BrineVanRepositoryImpl> {
  @Override
  public BrineVanRepositoryImpl get() {
    return newInstance();
  }

  public static BrineVanRepositoryImpl newInstance() {
    return new BrineVanRepositoryImpl();
  }

  /**
   * Holder-class idiom: the JVM initializes this nested class, and so creates the single factory
   * in INSTANCE, only when it is first accessed. Class initialization is thread-safe.
   */
  private static final class InstanceHolder {
    static final BrineVanRepositoryFactory INSTANCE = new BrineVanRepositoryFactory();
  }
}
