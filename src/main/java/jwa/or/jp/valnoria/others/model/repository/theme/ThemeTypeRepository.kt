/*
 * Contract to save a ThemeType and to read it once by suspend call or watch it through the
 * themeTypeAsFlow property.
 */
package jwa.or.jp.valnoria.others.model.repository.theme

import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeType

import kotlinx.coroutines.flow.Flow

interface ThemeTypeRepository {
    suspend fun getThemeType(): ThemeType

    val themeTypeAsFlow: Flow<ThemeType>

    suspend fun save(themeType: ThemeType)
}
