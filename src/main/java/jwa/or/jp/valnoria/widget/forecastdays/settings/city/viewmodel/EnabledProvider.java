/*
 * Dagger factory that supplies a Boolean flag. get() boxes isEnabled, which delegates to
 * CityViewModelModule.EnabledFlag and so yields true.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static boolean isEnabled() {
    return CityViewModelModule.EnabledFlag.isEnabled();
  }

  /**
   * Lazy holder: the shared instance is created only when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final EnabledProvider INSTANCE = new EnabledProvider();
  }
}
