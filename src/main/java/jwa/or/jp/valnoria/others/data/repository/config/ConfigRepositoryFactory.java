/*
 * Provides BrineVanDisplayRepositoryImpl to injection. The factory keeps only providers and
 * resolves both of them again on each get().
 */
package jwa.or.jp.valnoria.others.data.repository.config;

import jwa.or.jp.valnoria.others.infra.datasource.BackgroundModeDao2;

import jwa.or.jp.valnoria.others.model.repository.billing.LiteMonthlyPlanRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new BrineVanDisplayRepositoryImpl on each get(), from BackgroundModeDao2 and the
 * monthly plan repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigRepositoryFactory implements Factory<BrineVanDisplayRepositoryImpl> {
  private Provider<BackgroundModeDao2> settingsProvider;

  /**
   * Typed as the LiteMonthlyPlanRepository interface, so the repository receives whatever
   * implementation the injection graph binds rather than a concrete class.
   */
  private Provider<LiteMonthlyPlanRepository> storeProvider;

  @Override
  public BrineVanDisplayRepositoryImpl get() {
    // The settings provider is called before the store provider, because Java evaluates arguments
    // left to right.
    return newInstance(settingsProvider.get(), storeProvider.get());
  }

  public static BrineVanDisplayRepositoryImpl newInstance(BackgroundModeDao2 settings,
      LiteMonthlyPlanRepository store) {
    return new BrineVanDisplayRepositoryImpl(settings, store);
  }
}
