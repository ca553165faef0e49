/*
 * Keeps one stored asset version number in a private SharedPreferences file and compares it with
 * the compiled-in currentVersion. getLastSavedVersion reads that number, storing and returning 1
 * when none exists, and isNewVersion compares against it. save overwrites the number and resetAll
 * clears the file, so the next read starts again at 1.
 */
package jwa.or.jp.valnoria.others.util.sharedpreference.version

import android.content.Context

/**
 * マップで使うツール側のバージョン情報を管理する
 */
object MapAssetVersionManager {


    private const val PARAM_NAME = "asset_version"
    private const val PREFERENCE_FILE_NAME = "map_asset"
    private const val DEF_VERSION = 1
    private const val VERSION_02 = 2
    private const val VERSION_03 = 3
    private const val VERSION_04 = 4
    private const val VERSION_05 = 5
    private const val VERSION_06 = 6
    private const val VERSION_07 = 7
    private const val VERSION_08 = 8
    private const val VERSION_09 = 9
    private const val VERSION_10 = 10
    private const val VERSION_11 = 11

    const val currentVersion = VERSION_11

    fun resetAll(context: Context) {
        context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    fun getLastSavedVersion(context: Context): Int {
        val sp = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        val result: Int
        // The contains check, not the 0 default below, decides whether a value exists, so a stored
        // 0 is returned as it is.
        if(sp.contains(PARAM_NAME)) {
            result = sp.getInt(PARAM_NAME, 0)
        } else {
            result = DEF_VERSION
            // The first read stores 1, so with currentVersion 11, isNewVersion stays true until 11
            // is saved.
            save(context, result)
        }
        return result
    }

    fun save(context: Context, version: Int) {
        val sp = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        sp.edit().putInt(PARAM_NAME, version).apply()
    }

    fun isNewVersion(context: Context, currentVersion: Int = MapAssetVersionManager.currentVersion): Boolean {
        return currentVersion > getLastSavedVersion(context)
    }
}
