/*
 * Stores, per key, whether something has been marked shown, in one private preferences file shared
 * by all three functions.
 */
package app.guide

import android.content.Context

object UserActionGuide {

    private const val PREF_NAME = "user_action_guide"

    fun isShown(key: String, context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A key that was never marked, or was cleared, reads as false.
        return prefs.getBoolean(key, false)
    }

    /**
     * Because apply updates the in-memory values at once, a later isShown call sees true right
     * away.
     */
    fun markShown(key: String, context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(key, true)
            .apply()
    }

    fun clear(key: String, context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(key)
            .apply()
    }
}
