package jwa.or.jp.valnoria.widget.forecastdays

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast1DayWidgetConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Jobs 26-29: a widget placed on the home screen opens its configuration activity; choosing a point
 * there makes the widget draw that point's forecast from the API server stand-in.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForecastDaysWidgetConfigTest {
    @get:Rule
    internal val program = StartedProgram()

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun choosingAPointDrawsItsForecastInTheWidget() {
        org.robolectric.shadows.ShadowLog.setLoggable("FirebaseCrashlytics", android.util.Log.VERBOSE)
        org.robolectric.shadows.ShadowLog.stream = java.io.PrintStream(java.io.FileOutputStream("/tmp/push-log.txt"), true)
        // The app runs in its default process, where WorkManager runs the widget's session.
        ShadowApplication.setProcessName("jwa.or.jp.valnoria")
        val app = program.startApp()
        // What the launcher does when the user places the one-day widget: bind an id to its provider.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val provider = ComponentName(app, Forecast1DaysWidgetReceiver::class.java)
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        val widgetId = 41
        widgets.bindAppWidgetId(widgetId, provider)

        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(app, Forecast1DayWidgetConfigActivity::class.java.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val scenario = ActivityScenario.launchActivityForResult<Forecast1DayWidgetConfigActivity>(configure)
        program.idleUntil { program.compose.onAllNodesWithText("東京都").fetchSemanticsNodes().isNotEmpty() }
        program.compose.onNodeWithText("東京都").performClick()
        program.idleUntil { program.compose.onAllNodesWithText("千代田区").fetchSemanticsNodes().isNotEmpty() }
        program.compose.onNodeWithText("千代田区").performClick()

        program.idleUntil { texts(widgets.getViewFor(widgetId)).contains("12℃") }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val shown = texts(widgets.getViewFor(widgetId))
        assertTrue(shown.toString(), shown.containsAll(listOf("千代田区", "12℃", "4℃")))
    }
}
