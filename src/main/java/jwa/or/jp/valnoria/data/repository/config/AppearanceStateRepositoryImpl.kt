/*
 * Stores the appearance choice (follow OS, light or dark) through ThemeTypeDao and maps between
 * the stored ThemeType and the domain AppearanceState. read converts the entity returned by find,
 * and update converts back and upserts it. Both run inside runCatching, so any exception from the
 * DAO or the mapping reaches the caller as a failed Result instead of being thrown.
 */
package jwa.or.jp.valnoria.data.repository.config

import jwa.or.jp.valnoria.data.db.room.theme.ThemeType
import jwa.or.jp.valnoria.data.db.room.theme.ThemeTypeDao
import jwa.or.jp.valnoria.data.db.room.theme.ThemeTypeEntity
import unnamed.AppearanceState
import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository

class AppearanceStateRepositoryImpl(
    private val themeTypeDao: ThemeTypeDao,
) : AppearanceStateRepository {

    /**
     * No fallback theme is given here: if find throws, the caller receives Result.failure and must
     * choose a default itself.
     */
    override suspend fun read(): Result<AppearanceState> = runCatching {
        themeTypeDao.find().toDomain()
    }

    override suspend fun update(appearanceState: AppearanceState): Result<Unit> = runCatching {
        themeTypeDao.upsert(appearanceState.toEntity())
    }

    /**
     * This when has no else branch, so it must cover every ThemeType; adding a constant stops
     * compilation until it is mapped here.
     */
    private fun ThemeTypeEntity.toDomain(): AppearanceState {
        return when (themeType) {
            ThemeType.FOLLOW_OS -> AppearanceState.FOLLOW_OS
            ThemeType.LIGHT -> AppearanceState.LIGHT
            ThemeType.DARK -> AppearanceState.DARK
        }
    }

    private fun AppearanceState.toEntity(): ThemeTypeEntity {
        val themeType = when (this) {
            AppearanceState.FOLLOW_OS -> ThemeType.FOLLOW_OS
            AppearanceState.LIGHT -> ThemeType.LIGHT
            AppearanceState.DARK -> ThemeType.DARK
        }
        return ThemeTypeEntity(themeType = themeType)
    }
}
