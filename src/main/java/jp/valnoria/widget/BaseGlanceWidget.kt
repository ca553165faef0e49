/*
 * Base for Glance app widgets that store a last-updated timestamp in per-widget preferences state
 * and redraw on demand. Actions and bulk refreshes both go through updateWidgetState, which writes
 * the timestamp and then calls update. Deleting a widget resolves its platform id and removes that
 * widget's forecast-days and config records through Hilt-provided repositories.
 */
package jp.valnoria.widget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import dagger.hilt.android.EntryPointAccessors
import di.WidgetEntryPoint
import timber.log.Timber

abstract class BaseGlanceWidget : GlanceAppWidget(), ActionCallback {
    /**
     * Preferences-backed state lets lastUpdatedKey be stored separately for each widget instance.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override val sizeMode: SizeMode
        get() = SizeMode.Single

    /**
     * Empty unless a subclass overrides it; nothing in this class reads it.
     */
    open val supportedScales: Set<WidgetScale> = emptySet()

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // Trigger an update of the widget's state when an action is invoked
        val glanceAppWidgetManager = GlanceAppWidgetManager(context)
        val appWidgetId = glanceAppWidgetManager.getAppWidgetId(glanceId)
        updateWidgetState(context, appWidgetId)
    }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            WidgetEntryPoint::class.java
        )
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // Both deletions use the platform int id, not the GlanceId; only the config delete reports
        // failure, and that failure is logged rather than rethrown.
        entryPoint.forecastDaysWidgetRepository().delete(appWidgetId)
        entryPoint.widgetConfigRepository().delete(appWidgetId).onFailure {
            Timber.e(it, "Failed to delete widget config for appWidgetId: $appWidgetId")
        }
    }

    suspend fun updateWidgetState(context: Context, appWidgetId: Int) {
        val glanceAppWidgetManager = GlanceAppWidgetManager(context)
        val glanceId = glanceAppWidgetManager.getGlanceIdBy(appWidgetId)
        updateAppWidgetState(context, glanceId) {
            // The timestamp is written before update so the redraw reads the new state.
            it[lastUpdatedKey] = System.currentTimeMillis()
        }
        update(context, glanceId)
    }

    /**
     * Updates the state of all widgets of the same type
     */
    suspend fun updateALlWidgetState(context: Context) {
        val glanceAppWidgetManager = GlanceAppWidgetManager(context)
        val glanceIds = glanceAppWidgetManager.getGlanceIds(this::class.java)

        Timber.d("Updating all widgets of type ${this::class.java.simpleName}, count: ${glanceIds.size}")

        // Each GlanceId is turned into an int id here and back into a GlanceId inside
        // updateWidgetState; with no placed widgets the loop does nothing.
        glanceIds.forEach { glanceId ->
            val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
            updateWidgetState(context, appWidgetId)
        }
    }

    companion object {
        val lastUpdatedKey: Preferences.Key<Long> = longPreferencesKey("last_updated")
    }
}
