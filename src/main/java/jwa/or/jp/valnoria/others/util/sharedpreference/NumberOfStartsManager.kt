/*
 * Reads and zeroes a start counter kept as an Int in a private SharedPreferences file; both
 * methods use the same file and key, and nothing here increments it.
 */
package jwa.or.jp.valnoria.others.util.sharedpreference

import android.app.Application
import android.content.Context

@Deprecated("このクラスは非推奨です。以降はNumberOfBootingRepositoryを参照するように")
/**
 * NumberOfStarts用のSharedPreferenceを提供。
 */
object NumberOfStartsManager {
    private const val FILE_NAME = "NumberOfStarts"
    private const val NOS_KEY = "NOS"

    @Deprecated("")
    /**
     * NumberOfStartsを返す関数。
     * @param app 親クラスのApplicationクラス(または派生クラス)
     * @return 起動回数
     * @see reset
     */
    fun get(app: Application): Int = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).let {
        // Returns 0 when the key has never been written, the same value reset stores.
        return it.getInt(NOS_KEY, 0)
    }

    @Deprecated("")
    /**
     * NumberOfStartsをリセットする。
     * @param app 親クラスのApplicationクラス(または派生クラス)
     * @see get
     */
    fun reset(app: Application) = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).let {
        // apply() updates the in-memory value at once but writes to disk asynchronously without
        // reporting failure.
        it.edit().putInt(NOS_KEY, 0).apply()
    }
}
