/*
 * Handles a tap on the current weather widget by opening the forecast screen through a
 * custom-scheme deep link. The tapped point's jisCode and current-location flag travel inside a
 * nested extras bundle, together with the launch source's ordinal.
 */
package jp.valnoria.widget.currentweather

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch

/**
 * 現在天気ウィジェットのクリックコールバック。
 * ウィジェットタップ時にアプリを開き、その地点の天気ページを表示します。
 */
class CurrentWeatherInformationWidgetClickCallback : ActionCallback {
    override suspend fun onAction(context: Context, id: GlanceId, parameters: ActionParameters) {
        // If the parameters cannot be read back, the tap does nothing.
        val params = CurrentWeatherClickParams.fromParameters(parameters) ?: return

        // DeepLink/DeepLink処理対応
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("tenkijp://app/forecast")).apply {
                putExtra(
                    "key_deep_link_extras",
                    bundleOf(
                        "launchFrom" to SourceOfLaunch.WIDGET_CURRENT_WEATHER_INFORMATION.ordinal,
                        "key_jis_code" to params.jisCode,
                        "key_is_current_location" to params.isCurrentLocation
                    )
                )
                // NEW_TASK is needed to start an activity from this non-activity context, and
                // CLEAR_TASK replaces any existing task with the one opened by the deep link.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
    }
}
