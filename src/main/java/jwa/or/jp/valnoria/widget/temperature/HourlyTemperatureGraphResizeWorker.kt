/*
 * Runs in the background to resize one hourly temperature graph widget, whose id comes from the
 * "appWidgetId" input. A missing id fails the work. A DEFERRED resize result asks WorkManager to
 * retry until the attempt limit. Any other result, and any thrown error, ends the work as success.
 */
package jwa.or.jp.valnoria.widget.temperature

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber

class HourlyTemperatureGraphResizeWorker(
  private val context: Context,
  parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
  override suspend fun doWork(): Result {
    val appWidgetId = inputData.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID)
    if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
      Timber.e("HourlyTemperatureGraphResizeWorker: appWidgetId is missing.")
      return Result.failure()
    }

    Timber.d("HourlyTemperatureGraphResizeWorker executed. appWidgetId: $appWidgetId")
    return try {
      val resizeResult = HourlyTemperatureGraphResizer.resize(context.applicationContext, appWidgetId)
      if (resizeResult != ResizeResult.DEFERRED) {
        Result.success()
      } else {
        // runAttemptCount starts at 0, so with a limit of 3 the work is retried after runs 0, 1
        // and 2, and a fourth run ends in success even if still deferred.
        if (runAttemptCount >= MAX_ATTEMPT_COUNT) Result.success() else Result.retry()
      }
    } catch (t: Throwable) {
      Timber.e(t, "HourlyTemperatureGraphResizeWorker: resize failed. appWidgetId: $appWidgetId")
      // Thrown errors are only logged and reported as success, so WorkManager never retries them.
      Result.success()
    }
  }

  private companion object {
    private const val MAX_ATTEMPT_COUNT = 3
  }
}
