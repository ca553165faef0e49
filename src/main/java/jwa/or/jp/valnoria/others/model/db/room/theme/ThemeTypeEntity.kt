/*
 * Room row for table theme_type; rows built with the default id all share primary key 1, so they
 * address the same single setting.
 */
package jwa.or.jp.valnoria.others.model.db.room.theme

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "theme_type")
@TypeConverters(ThemeTypeConverter::class)
data class ThemeTypeEntity(
    @PrimaryKey(autoGenerate = false) val id: Int = 1,
    val themeType: ThemeType
)
