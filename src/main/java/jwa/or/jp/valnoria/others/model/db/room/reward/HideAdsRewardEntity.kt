/*
 * Room entity holding a count and its last update time as a Long; _id defaults to 0.
 */
package jwa.or.jp.valnoria.others.model.db.room.reward

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hide_ads_reward")
data class HideAdsRewardEntity(
    val count: Int,
    val lastUpdate: Long
) {
    @PrimaryKey
    var _id = 0
}
