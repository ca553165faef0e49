/*
 * Reads and writes a single background mode entity. Callers must handle a null read.
 */
package jwa.or.jp.valnoria.others.infra.datasource

import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeEntity

/**
 * The stored background mode.
 */
interface BackgroundModeDao2 {
    suspend fun getBackgroundMode(): BackgroundModeEntity?

    suspend fun saveBackgroundMode(entity: BackgroundModeEntity)
}
