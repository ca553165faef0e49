/*
 * Stores the advance permission for location access as one boolean in a private shared-preferences
 * file.
 */
package api

import android.content.Context

/**
 * 位置情報利用の事前許可フラグ
 */
object ApiAdapter {

    private const val PREFERENCES_NAME = "api_adapter"
    private const val KEY_PRE_ALLOW_LOCATION_ACCESS = "pre_allow_location_access"

    fun setPreAllowLocationAccess(context: Context, isAllowed: Boolean) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_PRE_ALLOW_LOCATION_ACCESS, isAllowed)
            .apply()
    }
}
