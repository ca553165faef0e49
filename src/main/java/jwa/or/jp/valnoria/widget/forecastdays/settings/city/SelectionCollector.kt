/*
 * Turns a widget-configuration outcome from the view model into the activity's result. On success
 * it returns an Intent carrying the widget ID and the chosen city. On error it only logs the
 * message. In both cases the activity then finishes.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.city

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import app.widget.WidgetConfigResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SelectionCollector(
    private val activity: Activity,
) : FlowCollector<WidgetConfigResult> {
    override suspend fun emit(value: WidgetConfigResult) {
        when (value) {
            is WidgetConfigResult.Success -> {
                val resultValue =
                    Intent().apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, value.widgetId)
                        putExtra("appWidgetId", value.widgetId)
                        putExtra("jiscode", value.jisCode)
                        putExtra("name", value.cityName)
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(value.widgetId))
                        // Targets the widget's component class inside this app's own package.
                        setClassName(activity.packageName, value.componentName.className)
                    }
                // RESULT_OK tells the widget host that configuration succeeded. The Error branch
                // sets no result, so the activity keeps its default result.
                activity.setResult(Activity.RESULT_OK, resultValue)
            }

            is WidgetConfigResult.Error -> {
                Timber.e("Error selecting city: ${value.message}")
            }
        }
        // Runs after both branches, so any single emitted result closes the screen.
        activity.finish()
    }
}
