/*
 * Hilt entry point on the activity component. HiltInjectedActivity.injectOnce casts its generated
 * component to this type to inject MainActivity.
 */
package jwa.or.jp.valnoria.appcommon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
