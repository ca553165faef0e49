/*
 * Handles a tap on the article-list widget by opening the app through a deep link, passing along
 * the article link, location code and current-location flag taken from the action parameters.
 */
package jwa.or.jp.valnoria.widget.article

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch

class ArticleListWidgetClickCallback : ActionCallback {

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // Unreadable parameters make the tap do nothing.
        val params = ArticleListWidgetClickCallbackParams.Companion.fromParameters(parameters) ?: return

        val intent = Intent(
            Intent.ACTION_VIEW,
            "tenkijp://app/forecast".toUri()
        ).apply {
            // The launch source travels as an enum ordinal, so reordering SourceOfLaunch changes
            // the number received.
            putExtra("key_deep_link_extras", bundleOf(
                "launchFrom" to SourceOfLaunch.WIDGET_ARTICLE_LIST.ordinal,
                "key_deep_link_article_url" to params.permalink,
                "key_jis_code" to params.jisCode,
                "key_is_current_location" to params.isCurrentLocation,
            ))
            // Starting an activity from a non-activity context needs NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        
        context.startActivity(intent)
    }
}
