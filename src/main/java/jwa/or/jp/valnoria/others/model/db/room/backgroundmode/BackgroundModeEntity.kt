/*
 * Room row for the background_mode table; every row built with the default id shares primary key 1
 * and holds one BackgroundMode.
 */
package jwa.or.jp.valnoria.others.model.db.room.backgroundmode

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "background_mode")
@TypeConverters(BackgroundModeConverter::class)
data class BackgroundModeEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 1,
    val backgroundMode: BackgroundMode
)
