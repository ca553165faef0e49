/*
 * Supplies MyEltavikCampaignRepositoryImpl, which takes no constructor arguments, to injection
 * without holding any state.
 */
package jwa.or.jp.valnoria.others.data.repository.eltavik;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no dependencies, and every get() returns a distinct MyEltavikCampaignRepositoryImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EltavikStoreFactory implements Factory<MyEltavikCampaignRepositoryImpl> {
  @Override
  public MyEltavikCampaignRepositoryImpl get() {
    return newInstance();
  }

  public static MyEltavikCampaignRepositoryImpl newInstance() {
    return new MyEltavikCampaignRepositoryImpl();
  }

  /**
   * Lazily holds one shared factory: the JVM runs this nested class's initializer only on first
   * use of INSTANCE, and class initialization is thread-safe.
   */
  private static final class InstanceHolder {
    static final EltavikStoreFactory INSTANCE = new EltavikStoreFactory();
  }
}
