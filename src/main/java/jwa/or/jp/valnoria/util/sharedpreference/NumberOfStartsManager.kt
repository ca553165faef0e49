/*
 * Reads and zeroes a start count kept under one key in a private preferences file, using the app
 * instance as context.
 */
package jwa.or.jp.valnoria.util.sharedpreference

import android.content.Context
import jwa.or.jp.valnoria.MyApp

/**
 * 起動回数を管理するクラス
 */
@Deprecated(message = "このクラスは非推奨です。以降はNumberOfBootingRepositoryを参照するように")
@SuppressWarnings("kotlin:S1133")
object NumberOfStartsManager {
    private const val FILE_NAME = "NumberOfStarts"
    private const val NOS_KEY = "NOS"

    @Deprecated("")
    fun get(): Int {
        val sharedPreferences = MyApp.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Returns 0 when the key has never been written.
        return sharedPreferences.getInt(NOS_KEY, 0)
    }

    @Deprecated("")
    fun reset() {
        val sharedPreferences = MyApp.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // apply writes to disk asynchronously but updates the in-memory value at once, so a get
        // right after it reads 0.
        sharedPreferences.edit().putInt(NOS_KEY, 0).apply()
    }
}
