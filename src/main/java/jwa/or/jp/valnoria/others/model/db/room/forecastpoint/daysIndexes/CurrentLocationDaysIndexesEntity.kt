/*
 * Declares the Room table current_location_days_indexes, keyed by the IndexesType itself, so it
 * holds at most one row per type, each with a mutable sortOrder and no managedId column.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import jwa.or.jp.valnoria.others.model.data.IndexesType

@Entity(
    tableName   = "current_location_days_indexes"
)
@TypeConverters(IndexesTypeConverter::class)
data class CurrentLocationDaysIndexesEntity (
    @PrimaryKey (autoGenerate = false)   val indexesType:       IndexesType,
    var sortOrder   :   Int,
) {
    companion object {
        const val CURRENT_LOCATION_MANAGED_ID   =   0
    }
}
