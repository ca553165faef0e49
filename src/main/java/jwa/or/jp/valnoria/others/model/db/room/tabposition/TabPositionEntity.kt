/*
 * Room entity for a tab position; id defaults to 1, so callers that omit it share one row.
 */
package jwa.or.jp.valnoria.others.model.db.room.tabposition

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tab_position")
data class TabPositionEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 1,
    val tabPosition: Int
)
