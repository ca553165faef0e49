package jwa.or.jp.valnoria.widget.point;

import codegen.OriginatingElement;
import di.Module;

import dagger.hilt.e;

@OriginatingElement
public final class PointViewModelModule {
  @Module
  @e
  public static abstract class PointViewModelBindings {}

  @Module
  @e
  public static final class EnabledFlag {
    /**
     * Always returns true, and PointEnabledProvider passes this value through unchanged.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
