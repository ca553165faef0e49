/*
 * Reads the background mode once or as a Flow, and saves a new one.
 */
package jwa.or.jp.valnoria.others.model.repository.backgroundmode

import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundMode

import kotlinx.coroutines.flow.Flow

interface BackgroundModeRepository {
    suspend fun getBackgroundMode(): BackgroundMode

    fun getBackgroundModeAsFlow(): Flow<BackgroundMode>

    suspend fun save(backgroundMode: BackgroundMode)
}
