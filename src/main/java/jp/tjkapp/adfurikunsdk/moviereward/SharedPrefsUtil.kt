/*
 * Wrappers over Android SharedPreferences that read or write one value, either through a given
 * preferences object or by file name. The ByName variants resolve the file through getPrefs, which
 * yields null for a blank name or a null context. On a null preferences object every reader falls
 * back to a fixed value or the default, and every writer does nothing.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences共通部品
 */
object SharedPrefsUtil {
    /**
     * A null preferences object gives "" whatever default was passed.
     */
    @JvmStatic fun getString(preferences: SharedPreferences?, key: String, default: String = ""): String = preferences?.getString(key, default) ?: ""
    @JvmStatic fun getStringByName(context: Context?, pref: String, key: String, default: String): String = getString(getPrefs(context, pref), key, default)

    /**
     * A null preferences object returns 0 here, not default; getInt and getBoolean below likewise
     * return 0 and false, while getFloat returns default.
     */
    @JvmStatic fun getLong(preferences: SharedPreferences?, key: String, default: Long): Long = preferences?.getLong(key, default) ?: 0
    @JvmStatic fun getFloat(preferences: SharedPreferences?, key: String, default: Float): Float = preferences?.getFloat(key, default) ?: default
    @JvmStatic fun getInt(preferences: SharedPreferences?, key: String, default: Int): Int = preferences?.getInt(key, default) ?: 0
    @JvmStatic fun getIntByName(context: Context?, pref: String, key: String, default: Int): Int = getInt(getPrefs(context, pref), key, default)

    @JvmStatic fun getBoolean(preferences: SharedPreferences?, key: String, default: Boolean): Boolean = preferences?.getBoolean(key, default) ?: false

    @JvmStatic fun getBooleanByName(context: Context?, pref: String, key: String, default: Boolean): Boolean = getBoolean(getPrefs(context, pref), key, default)


    @JvmStatic fun putString(preferences: SharedPreferences?, key: String, prop: String) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read just after sees the new value.
        preferences?.edit()?.putString(key, prop)?.apply()
    }
    @JvmStatic fun putStringByName(context: Context?, pref: String, key: String, prop: String) = putString(getPrefs(context, pref), key, prop)

    @JvmStatic fun putLong(preferences: SharedPreferences?, key: String, prop: Long) {
        preferences?.edit()?.putLong(key, prop)?.apply()
    }
    @JvmStatic fun putLongByName(context: Context?, pref: String, key: String, prop: Long) = putLong(getPrefs(context, pref), key, prop)

    @JvmStatic fun putFloat(preferences: SharedPreferences?, key: String, prop: Float) {
        preferences?.edit()?.putFloat(key, prop)?.apply()
    }

    @JvmStatic fun putInt(preferences: SharedPreferences?, key: String, prop: Int) {
        preferences?.edit()?.putInt(key, prop)?.apply()
    }
    @JvmStatic fun putIntByName(context: Context?, pref: String, key: String, prop: Int) = putInt(getPrefs(context, pref), key, prop)

    @JvmStatic fun putBoolean(preferences: SharedPreferences?, key: String, prop: Boolean) {
        preferences?.edit()?.putBoolean(key, prop)?.apply()
    }
    @JvmStatic fun putBooleanByName(context: Context?, pref: String, key: String, prop: Boolean) = putBoolean(getPrefs(context, pref), key, prop)

    /**
     * Fixed file name shared by every caller of the default preferences.
     */
    @JvmStatic fun getDefaultPrefs(context: Context?): SharedPreferences? = getPrefs(context, "GlossomAdsLibrary")

    /**
     * The file opens in MODE_PRIVATE, readable only by this app; a blank name returns null before
     * the context is used.
     */
    @JvmStatic fun getPrefs(context: Context?, pref: String): SharedPreferences? = if (pref.isBlank()) { null } else context?.getSharedPreferences(pref, Context.MODE_PRIVATE)
}
