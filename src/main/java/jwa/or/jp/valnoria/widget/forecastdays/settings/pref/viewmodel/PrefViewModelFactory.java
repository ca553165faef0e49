/*
 * Dagger factory that creates ForecastDaysWidgetConfigPrefViewModel from an Application alone.
 * get() takes the Application from its provider, casts it and hands it to the static newInstance.
 * newInstance runs the constructor, so every get() returns a fresh view model.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.pref.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PrefViewModelFactory implements Factory<ForecastDaysWidgetConfigPrefViewModel> {
  private Provider applicationProvider;

  @Override
  public ForecastDaysWidgetConfigPrefViewModel get() {
    return newInstance((Application) applicationProvider.get());
  }

  public static ForecastDaysWidgetConfigPrefViewModel newInstance(Application application) {
    return new ForecastDaysWidgetConfigPrefViewModel(application);
  }
}
