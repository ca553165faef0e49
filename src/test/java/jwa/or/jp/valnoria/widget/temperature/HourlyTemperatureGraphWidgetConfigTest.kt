package jwa.or.jp.valnoria.widget.temperature

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.VerificationResult
import com.revenuecat.purchases.common.CustomerInfoFactory
import com.revenuecat.purchases.common.caching.DeviceCache
import dagger.hilt.android.EntryPointAccessors
import di.WidgetEntryPoint
import jp.valnoria.widget.R
import jp.valnoria.widget.currentweather.CurrentWeatherWidgetConfigTest.Companion.awaitWidgetText
import jp.valnoria.widget.currentweather.CurrentWeatherWidgetConfigTest.Companion.configure
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 27: an hourly temperature graph widget placed on the home screen is configured for a registered point
 * through WidgetConfigActivity. The widget is an early-access one: for a lite plan subscriber the program's own
 * refresh draws the point's hourly temperatures from the API stand-in; unpaid, it draws the subscription notice
 * instead (the graph's rules are in HourlyTemperatureGraphDataTest).
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HourlyTemperatureGraphWidgetConfigTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun choosingARegisteredPointStoresItAndTheUnpaidWidgetAsksForTheSubscription() {
        val app = program.startApp()
        app.applicationInfo.processName = app.packageName
        PointsStartTest.registerPoint(program, app, "千代田")
        val widgetId = configure(program, HourlyTemperatureGraphWidgetReceiver::class.java, 61, "千代田区")

        val stored = runBlocking {
            EntryPointAccessors.fromApplication(app, WidgetEntryPoint::class.java).widgetConfigRepository().read(widgetId)
        }.getOrThrow() as WidgetConfigModel.HourlyTemperatureGraphWidgetConfigModel
        assertEquals("13101", stored.municipalityID)
        val notice = app.getString(R.string.subscription_required_message)
        val shown = awaitWidgetText(program, widgetId, notice)
        assertTrue(shown.toString(), notice in shown)
    }

    @Test
    fun aLitePlanSubscriberSeesTheRegisteredPointsHourlyTemperatures() = withLitePlan {
        val app = program.startApp()
        app.applicationInfo.processName = app.packageName
        PointsStartTest.registerPoint(program, app, "千代田")
        val widgetId = configure(program, HourlyTemperatureGraphWidgetReceiver::class.java, 62, "千代田区")

        val shown = awaitWidgetText(program, widgetId, "千代田区")
        val drawn = runBlocking { HourlyTemperatureGraphSerializer.getUiModel(app, "proto/hourly_temperature_graph_$widgetId") }
        assertTrue(shown.toString(), drawn!!.currentTemperature in shown)
        // The graph's hours are a run of the API stand-in's hourly forecast for the point.
        val hours = JSONObject(File("stubs/server/data/static-api/app/v5/forecast-13101.json").readText())
            .getJSONObject("point").getJSONArray("entries").let { e -> (0 until e.length()).mapNotNull { e.getJSONObject(it).getString("tp").toIntOrNull() } }
        val graph = drawn.temperatures.map { it.temperature }
        assertTrue(graph.toString(), graph.size > 1 && graph in hours.windowed(graph.size))
    }

    companion object {
        /**
         * What a device holds after the lite plan was bought: RevenueCat's cached customer info with the plan's
         * subscription active (the store stand-in has no purchases; RevenueCat vends its cache before asking its server),
         * while [test] runs.
         */
        internal fun withLitePlan(test: () -> Unit) {
            val purchases = Purchases.sharedInstance
            val orchestrator = purchases.javaClass.getDeclaredField("purchasesOrchestrator").apply { isAccessible = true }.get(purchases)
            val cache = orchestrator.javaClass.getDeclaredField("deviceCache").apply { isAccessible = true }.get(orchestrator) as DeviceCache
            val (product, plan) = SubscSkuType.LightMonthly.playStoreSku.split(":")
            val subscription = JSONObject().put("purchase_date", "2026-01-01T00:00:00Z").put("expires_date", "2099-01-01T00:00:00Z")
                .put("product_plan_identifier", plan)
            val subscriber = JSONObject().put("original_app_user_id", purchases.appUserID).put("first_seen", "2026-01-01T00:00:00Z")
                .put("subscriptions", JSONObject().put(product, subscription)).put("entitlements", JSONObject())
                .put("non_subscriptions", JSONObject())
            val body = JSONObject().put("request_date", "2026-01-01T00:00:00Z").put("subscriber", subscriber)
            cache.cacheCustomerInfo(purchases.appUserID, CustomerInfoFactory.buildCustomerInfo(body, null, VerificationResult.NOT_REQUESTED))
            try { test() } finally { cache.clearCustomerInfoCache(purchases.appUserID) } // Purchases outlives this test's app
        }
    }
}
