/*
 * Builds and pushes the home-screen forecast widget for one widget id. updateForecastWidget first
 * calls setupRemoteView, which picks a layout for the day count, attaches a deep link for taps and
 * pushes that bare layout at once. It then loads the city stored for the widget, fetches forecast
 * data for that city's code, and has fillViewData write each day's values into views numbered by
 * day. Every step runs on the calling thread, and failures are logged rather than thrown.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastDaysWidgetData
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType
import jwa.or.jp.valnoria.others.model.repository.data.ForecastDaysWidgetDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository
import kotlinx.coroutines.runBlocking
import timber.log.Timber

object ForecastDaysWidgetUpdater {

    fun updateForecastWidget(context: Context, calledFrom: String?, appWidgetId: Int, daysType: ForecastDaysWidgetType) {
        // A null here means the NONE type, so nothing is drawn and no data is looked up.
        val rv = setupRemoteView(context, appWidgetId, daysType, calledFrom) ?: return
        // runBlocking keeps the caller waiting until the repository lookup and the data fetch have
        // finished.
        runBlocking {
            try {
                val entity = ForecastDaysWidgetRepository().find(appWidgetId)
                when(entity) {
                    null -> {
                        // With no city chosen, the widget keeps the bare layout already pushed by
                        // setupRemoteView, and no second update is sent.
                        Timber.d("updateForecastWidget() calledFrom = $calledFrom 市区町村の選択がまだです appWidgetId = $appWidgetId")
                    }
                    else -> {
                        // The stored city name is shown first; fillViewData replaces it with
                        // property.cityName when data arrives.
                        rv.setTextViewText(R.id.widget_name, entity.jisName)
                        // Any fetch error becomes null so that it follows the logged path below;
                        // only the second element of the returned pair is used.
                        val data = try {
                            (context.applicationContext as Application).let {
                                ForecastDaysWidgetDataRepositoryImpl(it).getForecastDaysWidgetData(entity.jisCode).second
                            }
                        } catch (e: Throwable) {
                            null
                        }

                        Timber.d("calledFrom = $calledFrom onSuccess() ウィジェットを更新 appWidgetId = $appWidgetId iDays = ${daysType.iDays} cityName = ${entity.jisName}(${entity.jisCode})")

                        when (data) {
                            null -> {
                                Timber.e("forecastDaysDataの取得に失敗しました. calledFrom = $calledFrom  appWidgetId = $appWidgetId iDays = ${daysType.iDays} cityName = ${entity.jisName}(${entity.jisCode})")
                                // Without data, the widget still gets the tap target and the city
                                // name set above.
                                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv)
                            }
                            else -> {
                                fillViewData(context, rv, data, daysType)
                                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Errors from the lookup or from filling the views end up here, and the widget
                // keeps whatever was last pushed.
                Timber.e(e, "updateForecastWidget() ")
            }
        }
    }

    private fun setupRemoteView(context: Context, appWidgetId: Int, daysType: ForecastDaysWidgetType, calledFrom: String?): RemoteViews? {
        // The tap opens the forecast screen with the launch source, the widget id and the day type
        // as arguments.
        val pendingIntent = NavDeepLinkBuilder(context.applicationContext)
            .setGraph(R.navigation.nav_graph_main)
            .setDestination(R.id.dest_ForecastFragment)
            .setArguments(
                bundleOf(
                    "launchFrom" to SourceOfLaunch.WIDGET_WEATHER_FORECAST.ordinal,
                    "appWidgetId" to appWidgetId,
                    ForecastDaysWidgetType::class.java.simpleName to daysType,
                    "WidgetType" to "WEATHER_FORECAST"
                )
            ).createPendingIntent()

        val widgetLayout = when (daysType) {
            ForecastDaysWidgetType.ONE_DAYS -> R.layout.widget_item_one_day
            ForecastDaysWidgetType.TWO_DAYS -> R.layout.widget_item_two_day
            ForecastDaysWidgetType.FOUR_DAYS -> R.layout.widget_item_four_day
            ForecastDaysWidgetType.EIGHT_DAYS -> R.layout.widget_item_eight_day

            // NONE has no layout, so it is logged and null is returned.
            ForecastDaysWidgetType.NONE -> {
                val e = Exception(
                    "iDaysの数値が異常です。iDays = ${ForecastDaysWidgetType.NONE} " +
                            "appWidgetId = $appWidgetId"
                )
                Timber.e(e, "updateForecastWidget() calledFrom = $calledFrom")
                return null
            }
        }
        val rv = RemoteViews(context.packageName, widgetLayout)
        rv.setOnClickPendingIntent(R.id.widget_base, pendingIntent)
        // This first push makes a tappable layout appear even if later steps fail; the time stamp
        // set below is not part of it.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv)

        // The time stamp is set only for ONE_DAYS and reaches the screen only with the caller's
        // later update.
        if (daysType == ForecastDaysWidgetType.ONE_DAYS) {
            //デバック用時間表示
            val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.JAPAN)
            val currentTime = simpleDateFormat.format(Date(System.currentTimeMillis()))

            rv.setTextViewText(R.id.widget_debug_text_view, currentTime)
        }
        return rv
    }

    /**
     * View ids are looked up by name, with index i mapped to suffix i+1: i = 0 gives
     * widget_date_1, widget_wh_1 and so on. entryList must hold at least iDays entries.
     */
    private fun fillViewData(context: Context, views: RemoteViews, forecastDaysWidgetData: ForecastDaysWidgetData,
                     daysType: ForecastDaysWidgetType) {

        views.setTextViewText(R.id.widget_name, forecastDaysWidgetData.property.cityName)

        (0 until daysType.iDays).forEach { i ->
            val entry = forecastDaysWidgetData.entryList[i]

            // The date is followed by youbi in parentheses.
            views.setTextViewText(
                context.resources.getIdentifier("widget_date_${i + 1}", "id", context.packageName),
                entry.date + "(${entry.youbi})"
            )

            // The icon is a drawable looked up by entry.weatherIconName; getIdentifier returns 0
            // for a name it cannot find.
            views.setImageViewResource(
                context.resources.getIdentifier(
                    "widget_wh_${i + 1}",
                    "id",
                    context.packageName
                ),
                context.resources.getIdentifier(
                   entry.weatherIconName,
                    "drawable",
                    context.packageName
                )
            )
            // The temperatures and pDay are passed through as the entry's text, unformatted.
            views.setTextViewText(
                context.resources.getIdentifier(
                    "widget_max_t_${i + 1}",
                    "id",
                    context.packageName
                ),
                entry.maxTemp
            )
            views.setTextViewText(
                context.resources.getIdentifier(
                    "widget_min_t_${i + 1}",
                    "id",
                    context.packageName
                ),
                entry.minTemp
            )
            views.setTextViewText(
                context.resources.getIdentifier(
                    "widget_p_day_${i + 1}",
                    "id",
                    context.packageName
                ),
                entry.pDay
            )
        }
    }
}
