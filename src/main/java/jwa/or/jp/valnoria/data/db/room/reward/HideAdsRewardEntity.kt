/*
 * Room entity holding a count and a last-update time stored as a Long.
 */
package jwa.or.jp.valnoria.data.db.room.reward

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hide_ads_reward_table")
data class HideAdsRewardEntity(
    @ColumnInfo(name = "count") val count: Int,
    @ColumnInfo(name = "last_update") val lastUpdate: Long
) {
    @PrimaryKey(autoGenerate = false)
    var _id: Int = 0
}
