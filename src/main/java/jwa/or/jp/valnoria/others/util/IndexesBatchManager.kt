/*
 * Stores a single on/off flag in the private "Settings" preferences file. Reads return true until
 * save has stored a value.
 */
package jwa.or.jp.valnoria.others.util

import android.app.Application
import android.content.Context

class IndexesBatchManager {
    companion object {
        private const val FILE_NAME = "Settings"
        private const val KEY = "INDEXES_BATCH"

        @Synchronized
        fun get(app: Application): Boolean {
            return app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY, true)
        }

        @Synchronized
        fun save(app: Application, isChecked: Boolean) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a get right after save already sees the new value.
            app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY, isChecked)
                .apply()
        }
    }

}
