/*
 * Room entity holding one boot count.
 */
package jwa.or.jp.valnoria.others.model.db.room.nob.allversion

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "all_version_number_of_booting")
data class AllVersionNumberOfBootingEntity(
    val numberOfBooting: Int
) {
    /**
     * The key is fixed outside the constructor, so every instance maps to the same single row.
     */
    @PrimaryKey(autoGenerate = false)
    var onlyKey = ONLY_KEY
    companion object {
        const val ONLY_KEY = "AllVersionNumberOfBooting"
    }
}
