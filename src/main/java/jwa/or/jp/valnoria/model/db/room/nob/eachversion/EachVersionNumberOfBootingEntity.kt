/*
 * Holds one boot count per versionCode; as the primary key, versionCode keeps each version to a
 * single row.
 */
package jwa.or.jp.valnoria.model.db.room.nob.eachversion

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "eachVersionNumberOfBootingTable")
data class EachVersionNumberOfBootingEntity(
        @PrimaryKey
        val versionCode: Int,
        val numberOfBooting: Int
)
