/*
 * Room entity keeping a boot count for each version code, with at most one row per version code.
 */
package jwa.or.jp.valnoria.others.model.db.room.nob.eachversion

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "each_version_number_of_booting")
data class EachVersionNumberOfBootingEntity(
    @PrimaryKey(autoGenerate = false)
    val versionCode: Int,
    val numberOfBooting: Int
)
