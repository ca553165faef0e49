/*
 * Handles a tap on the temperature graph widget by opening the app's forecast deep link. It
 * rebuilds the tap parameters, and returns without doing anything when they cannot be read. It
 * starts the activity in a fresh task, with the launch source and location packed into one bundle
 * extra.
 */
package jwa.or.jp.valnoria.widget.temperature

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch

internal class HourlyTemperatureGraphWidgetClickCallback : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        val params = HourlyTemperatureGraphWidgetClickCallbackParams.fromActionParameters(parameters) ?: return

        val intent = Intent(
            Intent.ACTION_VIEW,
            "tenkijp://app/forecast".toUri(),
        )

        // The launch source is sent as the enum ordinal, so reordering SourceOfLaunch changes the
        // number the receiving screen reads.
        val bundle = bundleOf(
            "launchFrom" to SourceOfLaunch.WIDGET_HOURLY_TEMPERATURE_GRAPH.ordinal,
            "key_jis_code" to params.jisCode,
            "key_is_current_location" to params.isCurrentLocation,
        )

        intent.putExtra(
            "key_deep_link_extras",
            bundle,
        )

        // NEW_TASK is required when starting an activity from a non-activity context; CLEAR_TASK
        // removes any activities already in that task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(intent)
    }
}
