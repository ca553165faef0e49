/*
 * Keeps one boolean under the key INDEXES_BATCH in the private "Settings" preferences, reading
 * true until it is first written; the getter and setter are synchronized on the companion, and the
 * three aliases forward to the getter.
 */
package app.util

import android.app.Application
import android.content.Context

internal class IndexesBatchPrefs {
    companion object {
        @Synchronized
        fun getIndexesBatch(app: Application): Boolean {
            return app.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .getBoolean("INDEXES_BATCH", true)
        }

        @Synchronized
        fun setIndexesBatch(app: Application, indexesBatch: Boolean) {
            val editor = app.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit()
            editor.putBoolean("INDEXES_BATCH", indexesBatch)
            // apply() updates the in-memory value at once and writes it to disk later.
            editor.apply()
        }

        // The same setting read under the names its callers use.
        fun load(app: Application): Boolean = getIndexesBatch(app)

        fun isIndexesBatch(app: Application): Boolean = getIndexesBatch(app)

        fun isBatchEnabled(app: Application): Boolean = getIndexesBatch(app)
    }
}
