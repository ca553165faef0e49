/*
 * Supplies ThemeSwitcher for injection with no dependencies by calling ThemeSwitcherModule's
 * provideThemeSwitcher through its shared INSTANCE.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.domain.app.ThemeSwitcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeSwitcherModule_ProvideThemeSwitcherFactory implements Factory<ThemeSwitcher> {
  @Override
  public ThemeSwitcher get() {
    // Forwards to the static method; since the module returns one fixed object, repeated calls
    // yield the same ThemeSwitcherImpl.
    return provideThemeSwitcher();
  }

  public static ThemeSwitcher provideThemeSwitcher() {
    // The null check throws a NullPointerException if the module ever returned null.
    return Preconditions.checkNotNullFromProvides(ThemeSwitcherModule.INSTANCE.provideThemeSwitcher());
  }

  private static final class InstanceHolder {
    static final ThemeSwitcherModule_ProvideThemeSwitcherFactory INSTANCE = new ThemeSwitcherModule_ProvideThemeSwitcherFactory();
  }
}
