/*
 * Handles a click on a forecast-days widget by opening the app's forecast screen through a
 * deep-link URI. It passes the tapped point's JIS code and the widget launch source in a bundle.
 * Nothing happens when the parameters carry no jisCode.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch

class ForecastDaysWidgetClickCallback : ActionCallback {

    companion object {
        /**
         * This Int key is shared with the widgets, which put the jisCode under it in
         * actionParametersOf.
         */
        val jisCodeKey = ActionParameters.Key<Int>("jisCode")
    }

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        parameters[jisCodeKey]?.let { point ->
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("tenkijp://app/forecast")
                ).apply {
                    // The launch source is sent as the enum ordinal, so reordering SourceOfLaunch
                    // changes the value the receiver reads.
                    putExtra(
                        "key_deep_link_extras",
                        bundleOf(
                            "launchFrom" to SourceOfLaunch.WIDGET_WEATHER_FORECAST.ordinal,
                            "key_jis_code" to point
                        )
                    )
                    // NEW_TASK lets the activity start from a non-Activity context, and CLEAR_TASK
                    // with it clears the target's existing task first.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }
}
