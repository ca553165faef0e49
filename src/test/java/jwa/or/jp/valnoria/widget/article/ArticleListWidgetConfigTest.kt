/*
 * Places an article list widget, configures it for a registered point, and checks what the widget
 * draws. The point is registered through `PointsStartTest.registerPoint`, and the widget is set up
 * through `CurrentWeatherWidgetConfigTest.configure`. The stored configuration is read back
 * through the Hilt `WidgetEntryPoint`. Without a plan, the widget shows the subscription notice.
 * Inside `withLitePlan`, it shows the point's name and article titles, and the drawn model is read
 * from its proto file.
 */
package jwa.or.jp.valnoria.widget.article

import dagger.hilt.android.EntryPointAccessors
import di.WidgetEntryPoint
import jp.valnoria.widget.R
import jp.valnoria.widget.currentweather.CurrentWeatherWidgetConfigTest.Companion.awaitWidgetText
import jp.valnoria.widget.currentweather.CurrentWeatherWidgetConfigTest.Companion.configure
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import jwa.or.jp.valnoria.widget.temperature.HourlyTemperatureGraphWidgetConfigTest.Companion.withLitePlan
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 28: an article list widget placed on the home screen is configured for a registered point
 * through WidgetConfigActivity. The widget is an early-access one: for a lite plan subscriber the program's own
 * refresh lists the point's articles from the API stand-in; unpaid, it draws the subscription notice instead
 * (the rows' rules are in ArticleListWidgetDataTest).
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleListWidgetConfigTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun choosingARegisteredPointStoresItAndTheUnpaidWidgetAsksForTheSubscription() {
        val app = program.startApp()
        // Names the app's process after its package, as `runsWorkAsADevice` in
        // `CurrentLocationRainPushTest` does, so WorkManager runs work in this process.
        app.applicationInfo.processName = app.packageName
        PointsStartTest.registerPoint(program, app, "千代田")
        // The two tests pass 71 and 72 to `configure`. The widget id used afterwards is the value
        // `configure` returns.
        val widgetId = configure(program, ArticleListWidgetReceiver::class.java, 71, "千代田区")

        val stored = runBlocking {
            // The stored model is cast to the article list subtype, so a configuration of any
            // other kind fails the test here.
            EntryPointAccessors.fromApplication(app, WidgetEntryPoint::class.java).widgetConfigRepository().read(widgetId)
        }.getOrThrow() as WidgetConfigModel.ArticleListWidgetConfigModel
        assertEquals("13101", stored.municipalityID)
        val notice = app.getString(R.string.subscription_required_message)
        // The text is taken from resources, so the check follows the app's string rather than a
        // copy of it.
        val shown = awaitWidgetText(program, widgetId, notice)
        assertTrue(shown.toString(), notice in shown)
    }

    @Test
    fun aLitePlanSubscriberSeesTheRegisteredPointsArticles() = withLitePlan {
        val app = program.startApp()
        app.applicationInfo.processName = app.packageName
        PointsStartTest.registerPoint(program, app, "千代田")
        val widgetId = configure(program, ArticleListWidgetReceiver::class.java, 72, "千代田区")

        // The point name appearing marks the widget as drawn, and only then are the article titles
        // checked.
        val shown = awaitWidgetText(program, widgetId, "千代田区")
        assertTrue(shown.toString(), "関東は晴れて空気カラカラ 火の取り扱いに注意" in shown)
        // The model is read from a file named after the widget id, so an id of 72 gives
        // "proto/article_list_72".
        val drawn = runBlocking { ArticleWidgetSerializer.getUiModel(app, "proto/article_list_$widgetId") }
        // The titles must match in this order, and the list must hold exactly these two.
        assertEquals(listOf("関東は晴れて空気カラカラ 火の取り扱いに注意", "週末は寒気南下 北風が冷たく"), drawn!!.articles.map { it.title })
    }
}
