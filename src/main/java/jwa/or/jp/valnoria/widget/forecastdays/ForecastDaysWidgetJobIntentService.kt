/*
 * Runs queued forecast-days widget refresh work in the background. Each job's intent carries
 * widget ids under "widgetIds" and a ForecastDaysWidgetType under "daysType", and each id is
 * passed with that same type to ForecastDaysWidgetUpdater.update.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import android.content.Intent
import androidx.core.app.JobIntentService
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType
import timber.log.Timber

class ForecastDaysWidgetJobIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val widgetIds = intent.getIntArrayExtra("widgetIds")?.toList()
        val type = intent.getSerializableExtra("daysType") as? ForecastDaysWidgetType
        Timber.d("onHandleWork() iDays = ${type?.iDays} widgetIds = $widgetIds")
        // If the ids are missing or empty, or the type extra is absent or of another class, the
        // job only logs an error and updates no widget.
        if (widgetIds.isNullOrEmpty() || type == null) {
            Timber.e(
                "onHandleWork()  iDays = ${type?.iDays}" +
                        " widgetIds = $widgetIds, intent.extras = ${intent.extras}"
            )
            return
        }
        widgetIds.forEach {
            // ジョブ処理すること
            ForecastDaysWidgetUpdater.update(
                applicationContext,
                "ForecastWidgetJobIntentService: " + "onHandleWork",
                it,
                type
            )
        }
    }

    companion object
}
