/*
 * Writes and reads the theme mode, with each outcome wrapped in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.config

import app.theme.ThemeMode

/**
 * The in-app theme mode.
 */
interface AppearanceStateRepository {
    suspend fun update(themeMode: ThemeMode): Result<Unit>

    suspend fun read(): Result<ThemeMode>
}
