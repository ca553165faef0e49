/*
 * Tracks which map asset version was last stored in a private preferences file and compares it
 * with the built-in current version. Reading a missing value first stores the default, and save
 * overwrites it. The caller can then tell whether the stored version is older.
 */
package jwa.or.jp.valnoria.util.sharedpreference.version

import android.content.Context

/**
 * 地図アセットのバージョン管理クラス
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
object MapAssetVersionManager {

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

    /**
     * This is the highest of these constants, and currentVersion points to it.
     */
    private const val VERSION_11 = 11

    // バージョン定義
    const val currentVersion = VERSION_11

    // プリファレンスの保存先ファイル名
    private const val PREFERENCE_FILE_NAME = "map_asset"

    // プリファレンスの保存パラメータ名
    private const val PARAM_NAME = "asset_version"

    /**
     * 全初期化
     */
    fun resetAll(context: Context) {
        // Clearing removes the stored version, so the next getLastSavedVersion stores and returns
        // 1 again.
        context.getSharedPreferences(
                PREFERENCE_FILE_NAME, Context.MODE_PRIVATE).edit()
                .clear().apply()
    }

    /**
     * 前回保存時のバージョン
     */
    fun getLastSavedVersion(context: Context): Int {
        return with(context.getSharedPreferences(
                PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)) {
            when {
                // contains separates a missing key from a stored value, since getInt alone would
                // return its default for both.
                this.contains(PARAM_NAME) -> {
                    getInt(PARAM_NAME, 0)
                }
                else -> {
                    // 初回はデフォルトの1として登録し、それを返す
                    save(context, DEF_VERSION)
                    // The first read writes the default before returning, so later reads take the
                    // contains branch.
                    DEF_VERSION
                }
            }
        }
    }

    /**
     * バージョン保存
     */
    fun save(context: Context, version: Int) {
        context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putInt(PARAM_NAME, version).apply()
    }

    /**
     * 新しいバージョンかチェック
     */
    @SuppressWarnings("unused")
    fun isNewVersion(context: Context, currentVersion: Int = MapAssetVersionManager.currentVersion): Boolean {
        // For example, with nothing stored and the default 11, the first call stores 1 and 11 > 1
        // gives true until save records 11.
        return (currentVersion > getLastSavedVersion(context))
    }
}
