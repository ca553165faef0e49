/*
 * Room entity storing a boot count per version, with versionCode as the primary key, so each
 * version has one row.
 */
package jwa.or.jp.valnoria.data.db.room.nob.eachversion

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "each_version_number_of_booting_table")
data class EachVersionNumberOfBootingEntity (
    @PrimaryKey
    val versionCode: Int,
    val numberOfBooting: Int
)
