package jwa.or.jp.valnoria.others.model.db.room.migrate

import android.app.Application
import android.content.Context

/**
 * Keeps the number of the last finished data source migration in SharedPreferences. A missing
 * value reads as 0, so a fresh install starts from V0.
 */
internal object MigrationVersionStore {
    private const val FILE_NAME = "DataSource"
    private const val KEY = "lastDataSourceMigrationVersion"

    fun getLastMigratedVersion(application: Application): Int =
        application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(KEY, 0)

    fun saveVersion(application: Application, version: Int) {
        application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putInt(KEY, version).apply()
    }
}
