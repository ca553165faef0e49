/*
 * Room entity for the current-location index list: one row per index type, since the type is the
 * primary key, with a mutable sortOrder.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import jwa.or.jp.valnoria.model.data.IndexesType

@Entity(tableName = "currentLocationDaysIndexesTable")
data class CurrentLocationDaysIndexesEntity(
    @PrimaryKey val indexesType: IndexesType,
    @ColumnInfo(name = "sortOrder") var sortOrder: Int
){
    companion object {
        const val CURRENT_LOCATION_MANAGED_ID = 0
    }
}
