/*
 * Holds two Hilt modules tied to ForecastDaysCityViewModel. One is an empty bindings module
 * installed in the view-model component. The other, installed in the activity-retained component,
 * has an isEnabled that always returns true.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel;

import dagger.hilt.codegen.OriginatingElement;
import dagger.Module;

@OriginatingElement(topLevelClass = ForecastDaysCityViewModel.class)
public final class CityViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class CityViewModelBindings {}

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EnabledFlag {
    public static boolean isEnabled() {
      return true;
    }
  }
}
