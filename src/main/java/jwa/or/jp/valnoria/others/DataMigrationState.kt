/*
 * Holds data migration progress for the whole process. It has a flag that goes from false to true
 * only through startMigration, and a nullable result that stays null until emitResult supplies
 * one.
 */
package jwa.or.jp.valnoria.others

import jwa.or.jp.valnoria.others.model.db.room.migrate.DataSourceMigratorResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

// Data Migration State
object DataMigrationState {
    private val migratingFlow = MutableStateFlow(false)
    val migratingState = migratingFlow.asStateFlow()
    private val resultFlow =
        MutableStateFlow<DataSourceMigratorResult?>(
            null
        )
    val resultState = resultFlow.asStateFlow()

    suspend fun startMigration() {
        migratingFlow.emit(true)
    }

    suspend fun emitResult(result: DataSourceMigratorResult) {
        resultFlow.emit(result)
    }
}
