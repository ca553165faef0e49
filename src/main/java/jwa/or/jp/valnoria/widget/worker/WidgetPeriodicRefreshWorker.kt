/*
 * Periodic worker that calls the refresher shared through WidgetOneTimeRefreshWorker with its own
 * context.
 */
package jwa.or.jp.valnoria.widget.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber

class WidgetPeriodicRefreshWorker(
  private val context: Context,
  parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

  override suspend fun doWork(): Result {
    Timber.d("WidgetPeriodicRefreshWorker executed.")
    // The refresh result is not checked, so any run that doesn't throw reports success.
    WidgetOneTimeRefreshWorker.refresher.refresh(context)
    return Result.success()
  }

  companion object {
    /**
     * Lists the periodic refresh names for the widget groups.
     */
    val periodicRefreshNames: List<String> =
      listOf(
        "CurrentWeatherInformationPeriodicRefresh",
        "HourlyTemperatureGraphPeriodicRefresh",
        "SixHoursAirPressurePeriodicRefresh",
        "ArticleListPeriodicRefresh",
        "ForecastDaysPeriodicRefresh",
      )
  }
}
