/*
 * A single-row table holding one tab position; id defaults to 1, the key the DAO reads.
 */
package jwa.or.jp.valnoria.model.db.room.tabposition

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tabPositionTable")
data class TabPositionEntity(
        @PrimaryKey
        val id: Int = 1,
        val tabPosition: Int
)
