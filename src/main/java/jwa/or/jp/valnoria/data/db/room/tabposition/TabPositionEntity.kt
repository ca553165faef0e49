/*
 * Room entity storing a tab position integer; because the id defaults to 1, entities built without
 * an id share that row.
 */
package jwa.or.jp.valnoria.data.db.room.tabposition

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import unnamed.MarkerAnnotation

@Entity(tableName = "tab_position_table")
@MarkerAnnotation
data class TabPositionEntity(
    @PrimaryKey val id: Int = 1,
    @ColumnInfo(name = "tab_position") val tabPosition: Int
)
