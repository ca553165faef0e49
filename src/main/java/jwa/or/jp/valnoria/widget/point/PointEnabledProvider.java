/*
 * Dagger factory that supplies a Boolean flag. get() boxes isEnabled, which delegates to
 * PointViewModelModule.EnabledFlag and so yields true.
 */
package jwa.or.jp.valnoria.widget.point;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PointEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static boolean isEnabled() {
    return PointViewModelModule.EnabledFlag.isEnabled();
  }

  /**
   * Lazy holder: the shared instance is created only when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final PointEnabledProvider INSTANCE = new PointEnabledProvider();
  }
}
