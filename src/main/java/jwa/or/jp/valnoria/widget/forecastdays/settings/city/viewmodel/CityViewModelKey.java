package jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the same string as CityViewModelKeyAlt, so a renamed view model needs both updated.
 */
@DaggerGenerated
@IdentifierNameString
public final class CityViewModelKey {
  // Class name of the view model, used as its map key.
  public static String className = "jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.ForecastDaysCityViewModel";
}
