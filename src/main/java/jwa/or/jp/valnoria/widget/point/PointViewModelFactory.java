/*
 * Dagger factory that builds WidgetRegisteredPointListViewModel from four providers: the
 * Application, a SavedStateHandle, the widget config repository and the forecast point repository.
 * get() reads each provider once, casts the result and passes all four in that order to
 * newInstance. newInstance calls the constructor, so every get() call yields a separate view model
 * instance.
 */
package jwa.or.jp.valnoria.widget.point;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2;
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PointViewModelFactory implements Factory<WidgetRegisteredPointListViewModel> {
  private Provider applicationProvider;

  private Provider handleProvider;

  private Provider widgetConfigRepositoryProvider;

  private Provider forecastPointRepositoryProvider;

  @Override
  public WidgetRegisteredPointListViewModel get() {
    // The providers are raw, so each cast is unchecked at compile time; a provider returning
    // another type throws ClassCastException here.
    return newInstance((Application) applicationProvider.get(), (SavedStateHandle) handleProvider.get(),
        (WidgetConfigRepository) widgetConfigRepositoryProvider.get(),
        (ForecastPointRepositoryV2) forecastPointRepositoryProvider.get());
  }

  /**
   * Static entry point that takes the four dependencies directly, in constructor order.
   */
  public static WidgetRegisteredPointListViewModel newInstance(Application application,
      SavedStateHandle handle, WidgetConfigRepository widgetConfigRepository,
      ForecastPointRepositoryV2 forecastPointRepository) {
    return new WidgetRegisteredPointListViewModel(application, handle, widgetConfigRepository, forecastPointRepository);
  }
}
