package jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.x_2;
import dagger.internal.y_2;

@DaggerGenerated
@x_2
@y_2
public final class EnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static boolean isEnabled() {
    return CityViewModelModule.EnabledFlag.isEnabled();
  }

  /**
   * Holder class, so INSTANCE is created lazily on first use under JVM class-initialization
   * locking.
   */
  private static final class InstanceHolder {
    static final EnabledProvider INSTANCE = new EnabledProvider();
  }
}
