package jp.valnoria.widget;

/**
 * Declares only the injection entry point for WidgetConfigActivity.
 */
@dagger.hilt.e
@g2.a_2
@i2.e
public interface WidgetConfigActivityComponent {
   void inject(WidgetConfigActivity activity);
}
