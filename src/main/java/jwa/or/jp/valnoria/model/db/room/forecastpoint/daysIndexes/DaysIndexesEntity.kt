/*
 * Room entity linking a forecast point, by managedId, to one index type and its sortOrder.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import jwa.or.jp.valnoria.model.data.IndexesType
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity

/**
 * The composite key allows each type at most once per point. The cascade deletes a point's rows
 * when its ForecastPointEntity row is deleted.
 */
@Entity(
    tableName = "daysIndexesTable",
    primaryKeys = ["managedId", "indexesType"],
    indices = [Index("managedId")],
    foreignKeys = [
        ForeignKey(entity = ForecastPointEntity::class, parentColumns = ["managedId"], childColumns = ["managedId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
data class DaysIndexesEntity(
    val managedId: Int,
    @ColumnInfo(name = "indexesType") val indexesType: IndexesType,
    @ColumnInfo(name = "sortOrder") var sortOrder: Int
)
