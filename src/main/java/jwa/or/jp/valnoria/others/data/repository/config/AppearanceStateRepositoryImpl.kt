/*
 * Saves the app's theme choice through a Room DAO and reads it back. It maps between the UI
 * ThemeMode enum and the stored ThemeType enum, one value to one value. Both public methods wrap
 * the DAO call in runCatching, so a DAO exception comes back as a failed Result and is not thrown.
 */
package jwa.or.jp.valnoria.others.data.repository.config

import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository
import app.theme.ThemeMode
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeType
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeDao
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeEntity

class AppearanceStateRepositoryImpl(
    private val themeTypeDao: ThemeTypeDao,
) : AppearanceStateRepository {

    override suspend fun update(themeMode: ThemeMode): Result<Unit> = runCatching {
        themeTypeDao.upsert(themeMode.toEntity())
    }

    override suspend fun read(): Result<ThemeMode> = runCatching {
        themeTypeDao.find().toThemeMode()
    }

    /**
     * The when is used as an expression with no else branch, so a new ThemeType or ThemeMode
     * constant will not compile until both mappers handle it.
     */
    private fun ThemeTypeEntity.toThemeMode() = when (themeType) {
        ThemeType.FOLLOW_OS -> ThemeMode.FOLLOW_OS
        ThemeType.LIGHT -> ThemeMode.LIGHT
        ThemeType.DARK -> ThemeMode.DARK
    }

    private fun ThemeMode.toEntity() = ThemeTypeEntity(
        themeType = when (this) {
            ThemeMode.FOLLOW_OS -> ThemeType.FOLLOW_OS
            ThemeMode.LIGHT -> ThemeType.LIGHT
            ThemeMode.DARK -> ThemeType.DARK
        },
    )
}
