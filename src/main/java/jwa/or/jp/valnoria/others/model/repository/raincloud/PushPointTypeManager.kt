/*
 * Keeps two values in a private preferences file; the getters fall back to false and null while a
 * key is unset.
 */
package jwa.or.jp.valnoria.others.model.repository.raincloud

import android.content.Context

/**
 * The SharedPreferences store behind RainCloudPushPointTypeRepositoryImpl: whether the rain-cloud
 * push follows the current location, and the municipality id found for it.
 */
class PushPointTypeManager(context: Context) {
    private val prefs = context.getSharedPreferences("push_point_type", Context.MODE_PRIVATE)

    val isCurrentLocation: Boolean
        get() = prefs.getBoolean(KEY_IS_CURRENT_LOCATION, false)

    val municipalityId: String?
        get() = prefs.getString(KEY_MUNICIPALITY_ID, null)

    fun setCurrentLocation(isCurrentLocation: Boolean) {
        // apply() makes the new value visible to the getters at once but writes it to disk
        // asynchronously.
        prefs.edit().putBoolean(KEY_IS_CURRENT_LOCATION, isCurrentLocation).apply()
    }

    fun setMunicipalityId(municipalityId: String?) {
        // Putting null removes the key, so municipalityId reads null again.
        prefs.edit().putString(KEY_MUNICIPALITY_ID, municipalityId).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val KEY_IS_CURRENT_LOCATION = "is_current_location"
        const val KEY_MUNICIPALITY_ID = "municipality_id"
    }
}
