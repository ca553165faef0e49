/*
 * Shared AppWidgetProvider for the multi-day forecast widgets, where each subclass supplies only a
 * log tag and a ForecastDaysWidgetType. On update it reads every widget ID stored for that type
 * and hands them, with the type, to ForecastDaysWidgetJobIntentService as one queued job.
 * Deletions remove each widget's stored record on a background coroutine. onReceive also refreshes
 * a single widget through ForecastDaysWidgetUpdater when its options change.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType
import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * すべての「日間天気」ウィジェットの基本
 *
 * */
abstract class ForecastDaysWidgetBaseProvider : AppWidgetProvider() {
    abstract val TAG: String
    abstract val daysType: ForecastDaysWidgetType
    /**
     * One repository per provider instance, used by both onUpdate and onDeleted.
     */
    val repos: ForecastDaysWidgetRepository = ForecastDaysWidgetRepository()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        try {
            // runBlocking holds the broadcast thread until the lookup finishes, so the job is
            // queued before onUpdate returns; the outer catch takes exceptions that escape it,
            // such as one thrown while enqueueing inside onSuccess.
            runBlocking {
                runCatching {
                    // The IDs come from stored records of this days type rather than from
                    // appWidgetIds, so every widget of the type is refreshed; the passed IDs are
                    // only logged.
                    repos.findSameDaysType(daysType)
                        .map { it.appWidgetId }
                }.onSuccess {
                    Timber.d("$TAG onUpdate() appWidgetIds = ${appWidgetIds.asList()}, widgetIdsFromDb = ${it}")

                    val intent = Intent().apply {
                        putExtra("widgetIds", it.toIntArray())
                        putExtra("daysType", daysType)
                    }

                    // JobIntentService expects one fixed job ID for all work sent to the same
                    // service; here that ID is 1.
                    JobIntentService.enqueueWork(
                        context,
                        ForecastDaysWidgetJobIntentService::class.java,
                        1,
                        intent
                    )
                }.onFailure {
                    Timber.e(it, "$TAG onUpdate() ")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "$TAG onUpdate()")
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Timber.d("$TAG onDeleted() appWidgetIds = ${appWidgetIds.asList()}")
        // Deletes run on the IO dispatcher, so onDeleted returns without waiting for them to
        // finish.
        GlobalScope.launch(Dispatchers.IO) {
            for (id in appWidgetIds) {
                repos.delete(id)
            }
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.d("$TAG onReceive()")

        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE_OPTIONS -> {
                Timber.d("$TAG onReceive() widget追加")

                val bundle = intent.extras!!
                val appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                // getInt yields 0 when the ID is absent, so a missing ID skips the refresh instead
                // of updating widget 0.
                if (appWidgetId > 0) {
                    ForecastDaysWidgetUpdater.updateForecastWidget(context, "$TAG: APPWIDGET_UPDATE_OPTIONS", appWidgetId, daysType)
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                val bundle = intent.extras
                Timber.d("${TAG} onReceive() widget削除")
                // Only a broadcast that carries a widget ID reaches onDeleted, which keeps a
                // default 0 out of the repository delete.
                if (bundle != null && bundle.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                    val appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                    onDeleted(context, intArrayOf(appWidgetId))
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                //初回のwidgetをつけたとき
                onEnabled(context)
                Timber.d("$TAG onReceive() 1件目のwidget追加")
            }
            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                //widgetが全部いなくなったとき
                onDisabled(context)
                Timber.d("$TAG onReceive() 最後のwidget削除")
            }
            else -> {
            }
        }
    }



}
