package jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Same value as CityViewModelKey.className, so keep both strings in step.
 */
@DaggerGenerated
@IdentifierNameString
public final class CityViewModelKeyAlt {
  // Class name of the view model, used as its map key.
  public static String className = "jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.ForecastDaysCityViewModel";
}
