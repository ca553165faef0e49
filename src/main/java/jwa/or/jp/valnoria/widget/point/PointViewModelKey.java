package jwa.or.jp.valnoria.widget.point;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Same string as PointViewModelKeyAlt, so update both if the class moves.
 */
@DaggerGenerated
@IdentifierNameString
public final class PointViewModelKey {
  // Class name of the view model, used as its map key.
  public static String className = "jwa.or.jp.valnoria.widget.point.WidgetRegisteredPointListViewModel";
}
