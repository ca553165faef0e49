/*
 * Refreshes one widget once, picking the refresher by the widget kind's name. The worker needs an
 * "appWidgetId" and a "widgetKind" input, and a missing id or an unknown kind fails the work at
 * once. The matching registry entry's factory builds a refresher with the application context. A
 * false result from refresh fails the work, while thrown errors are retried until the attempt
 * limit.
 */
package jwa.or.jp.valnoria.widget.worker

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber

class WidgetOneTimeRefreshWorker(
  private val context: Context,
  parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

  override suspend fun doWork(): Result {
    val appWidgetId = inputData.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID)
    if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
      Timber.e("WidgetOneTimeRefreshWorker: appWidgetId is missing.")
      return Result.failure()
    }

    val kindName = inputData.getString("widgetKind")
    // A null name and a name with no registry match both leave kind null, and the first entry with
    // an equal name wins.
    val kind = kindName?.let { name -> WidgetKindRegistry.kinds.firstOrNull { it.name == name } }
    if (kind == null) {
      Timber.e("WidgetOneTimeRefreshWorker: unknown widget kind: $kindName")
      return Result.failure()
    }

    Timber.d("WidgetOneTimeRefreshWorker executed. kind: $kindName, appWidgetId: $appWidgetId")
    // This local refresher shadows the companion's shared refresher inside doWork.
    val refresher = kind.refresherFactory(context.applicationContext)
    return try {
      val refreshed = refresher.refresh(context.applicationContext, appWidgetId)
      if (refreshed) {
        Result.success()
      } else {
        Result.failure()
      }
    } catch (t: Throwable) {
      Timber.e(t, "Failed to refresh widget. kind: $kindName, appWidgetId: $appWidgetId")
      // Attempts are counted from 0, so errors on runs 0 to 2 retry and an error on the fourth run
      // fails the work.
      if (runAttemptCount >= MAX_ATTEMPT_COUNT) Result.failure() else Result.retry()
    }
  }

  companion object {
    private const val MAX_ATTEMPT_COUNT = 3
    /**
     * Shared instance, which the periodic worker uses to refresh without a widget id.
     */
    val refresher: WidgetRefresher = WidgetRefresher()
  }
}
