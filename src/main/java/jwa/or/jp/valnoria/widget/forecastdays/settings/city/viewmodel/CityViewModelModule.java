package jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel;

import codegen.OriginatingElement;
import di.Module;

@OriginatingElement
public final class CityViewModelModule {
  @Module
  @dagger.hilt.e
  public static abstract class CityViewModelBindings {}

  @Module
  @dagger.hilt.e
  public static final class EnabledFlag {
    /**
     * Always returns true, and EnabledProvider passes this value through unchanged.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
