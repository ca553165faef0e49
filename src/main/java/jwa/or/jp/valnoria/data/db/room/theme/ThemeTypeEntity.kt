/*
 * Room entity storing a ThemeType under an id that defaults to 1.
 */
package jwa.or.jp.valnoria.data.db.room.theme

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "theme_type_table")
data class ThemeTypeEntity(
    @PrimaryKey val id: Int = 1,
    val themeType: ThemeType
)
