/*
 * Holds two Hilt modules tied to WidgetRegisteredPointListViewModel. One is an empty bindings
 * module for the view-model component. The other, for the activity-retained component, has an
 * isEnabled that always returns true.
 */
package jwa.or.jp.valnoria.widget.point;

import dagger.hilt.codegen.OriginatingElement;
import dagger.Module;


@OriginatingElement(topLevelClass = WidgetRegisteredPointListViewModel.class)
public final class PointViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class PointViewModelBindings {}

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EnabledFlag {
    public static boolean isEnabled() {
      return true;
    }
  }
}
