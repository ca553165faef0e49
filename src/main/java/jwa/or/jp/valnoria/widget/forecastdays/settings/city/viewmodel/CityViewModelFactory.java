/*
 * Dagger factory that builds a ForecastDaysCityViewModel from three providers. get() takes an
 * Application, a SavedStateHandle and a ForecastDaysWidgetRepository from its providers, casts
 * each one and passes them to newInstance. newInstance calls the constructor, so each get() call
 * yields a new view model.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CityViewModelFactory implements Factory<ForecastDaysCityViewModel> {
  private Provider applicationProvider;

  private Provider handleProvider;

  private Provider repositoryProvider;

  @Override
  public ForecastDaysCityViewModel get() {
    // The providers are raw, so these casts are unchecked at compile time; a provider returning
    // another type throws ClassCastException here.
    return newInstance((Application) applicationProvider.get(), (SavedStateHandle) handleProvider.get(),
        (ForecastDaysWidgetRepository) repositoryProvider.get());
  }

  /**
   * Static entry point that takes the dependencies directly, without going through the providers.
   */
  public static ForecastDaysCityViewModel newInstance(Application application, SavedStateHandle handle,
      ForecastDaysWidgetRepository repository) {
    return new ForecastDaysCityViewModel(application, handle, repository);
  }
}
