package jwa.or.jp.valnoria.widget.point;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the same value as PointViewModelKey.className, so change both together.
 */
@DaggerGenerated
@IdentifierNameString
public final class PointViewModelKeyAlt {
  // Class name of the view model, used as its map key.
  public static String className = "jwa.or.jp.valnoria.widget.point.WidgetRegisteredPointListViewModel";
}
