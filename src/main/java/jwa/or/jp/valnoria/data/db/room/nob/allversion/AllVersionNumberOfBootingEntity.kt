/*
 * Room entity holding a single boot count, stored under a string primary key.
 */
package jwa.or.jp.valnoria.data.db.room.nob.allversion

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "all_version_number_of_booting_table")
data class AllVersionNumberOfBootingEntity(
    val numberOfBooting: Int
) {
    companion object {
        const val ONLY_KEY = "AllVersionNumberOfBooting"
    }
    /**
     * The key defaults to ONLY_KEY, so rows saved without changing it share one row; as a body
     * property it is left out of equals, hashCode and copy.
     */
    @PrimaryKey
    var onlyKey: String = ONLY_KEY
}
