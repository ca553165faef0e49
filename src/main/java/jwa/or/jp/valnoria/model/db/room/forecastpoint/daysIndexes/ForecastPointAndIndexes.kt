/*
 * Room relation result pairing one forecast point with every DaysIndexesEntity that shares its
 * managedId, in no declared order.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes

import androidx.room.Embedded
import androidx.room.Relation
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity

data class ForecastPointAndIndexes(
    @Embedded val forecastPointEntity: ForecastPointEntity,
    @Relation(parentColumn = "managedId",entityColumn = "managedId")
    val indexesEntityList : MutableList<DaysIndexesEntity>
)
