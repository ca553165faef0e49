package jp.valnoria.widget.currentweather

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
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import jp.valnoria.widget.WidgetConfigActivity
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import kotlinx.coroutines.runBlocking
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
 * Job 29: a current-weather widget placed on the home screen opens its configuration activity; choosing a
 * registered point there makes the widget draw that point's live observation from the API server stand-in.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CurrentWeatherWidgetConfigTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun choosingARegisteredPointDrawsItsLiveObservationInTheWidget() {
        val app = program.startApp()
        // A device names the app's process after its package, so WorkManager runs the Glance session here.
        app.applicationInfo.processName = app.packageName
        PointsStartTest.registerPoint(program, app, "千代田")
        val widgetId = configure(program, CurrentWeatherInformationWidgetReceiver::class.java, 51, "千代田区")

        val shown = awaitWidgetText(program, widgetId, "9.6")
        assertTrue(shown.toString(), shown.containsAll(listOf("千代田区", "9.6", "北西 2.4 m/s", "0.0 mm")))
        // The drawn values are kept for this widget, to be shown again when a later refresh fails.
        val saved = runBlocking { CurrentWeatherSerializer.getUiModel(app, "proto/current_weather_information_$widgetId") }
        assertEquals("9.6", saved?.weatherInformation?.temperature)
    }

    companion object {
        private fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * What the launcher does when the user places a widget of [receiver]: binds [widgetId] to it and starts
         * WidgetConfigActivity with the id; the user taps [point] in its list. The activity must hand back RESULT_OK.
         */
        internal fun configure(program: StartedProgram, receiver: Class<*>, widgetId: Int, point: String): Int {
            val app = program.startApp()
            val widgets = shadowOf(AppWidgetManager.getInstance(app))
            val provider = ComponentName(app, receiver)
            widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
            widgets.bindAppWidgetId(widgetId, provider)
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(app, WidgetConfigActivity::class.java.name)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            val scenario = ActivityScenario.launchActivityForResult<WidgetConfigActivity>(intent)
            program.idleUntil { program.compose.onAllNodesWithText(point).fetchSemanticsNodes().isNotEmpty() }
            program.compose.onNodeWithText(point).performClick()
            runClockUntil(program) { scenario.state == Lifecycle.State.DESTROYED }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals(widgetId, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
            return widgetId
        }

        /** Runs the main looper with its clock (the Glance session waits on timed frames) until [done] holds, 20 s at most. */
        private fun runClockUntil(program: StartedProgram, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                program.compose.mainClock.advanceTimeByFrame()
                Thread.sleep(20)
            }
        }

        /** The texts that widget [widgetId] shows once [text] is drawn in it. */
        internal fun awaitWidgetText(program: StartedProgram, widgetId: Int, text: String): List<String> {
            val widgets = shadowOf(AppWidgetManager.getInstance(program.startApp()))
            runClockUntil(program) { text in texts(widgets.getViewFor(widgetId)) }
            return texts(widgets.getViewFor(widgetId))
        }
    }
}
