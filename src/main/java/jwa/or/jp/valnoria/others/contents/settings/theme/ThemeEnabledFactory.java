/*
 * Supplies the theme enabled flag as an injectable Boolean by delegating to
 * ThemeHiltModules.ThemeEnabledModule.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isThemeEnabled();
  }

  /**
   * ThemeEnabledModule.isEnabled returns the constant true, so this method returns true and get
   * autoboxes it to Boolean.TRUE.
   */
  public static boolean isThemeEnabled() {
    return ThemeHiltModules.ThemeEnabledModule.isEnabled();
  }

  private static final class InstanceHolder {
    static final ThemeEnabledFactory INSTANCE = new ThemeEnabledFactory();
  }
}
