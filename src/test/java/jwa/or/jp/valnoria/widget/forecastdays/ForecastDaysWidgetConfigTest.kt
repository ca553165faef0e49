package jwa.or.jp.valnoria.widget.forecastdays

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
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
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Job 26: a forecast widget placed on the home screen opens its configuration activity; choosing a
 * point there makes the widget draw that point's forecast from the API server stand-in.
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
        val app = program.startApp()
        // A device names the app's process after its package (Robolectric leaves it unset), so
        // WorkManager sees its default process and runs the widget's Glance session there.
        app.applicationInfo.processName = app.packageName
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

        // The Glance session waits on timed frames of the main looper: let its clock run meanwhile.
        val deadline = System.currentTimeMillis() + 20_000
        while ("12℃" !in texts(widgets.getViewFor(widgetId)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val shown = texts(widgets.getViewFor(widgetId))
        assertTrue(shown.toString(), shown.containsAll(listOf("千代田区", "12℃", "4℃")))
    }
}
