/*
 * Hilt entry point in the activity component that injects a WidgetConfigActivity's members.
 */
package jp.valnoria.widget;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = WidgetConfigActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface WidgetConfigActivityComponent {
   void inject(WidgetConfigActivity activity);
}
