/*
 * Query result type that loads a ForecastPointEntity together with its DaysIndexesEntity rows.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.TypeConverters
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity

/**
 * Room fills indexesEntityList with the days_indexes rows that share the point's managedId, and
 * leaves it empty when there are none.
 */
@TypeConverters(IndexesTypeConverter::class)
data class ForecastPointAndIndexes (
    @Embedded
    val forecastPointEntity :   ForecastPointEntity,
    @Relation(
        parentColumn = "managedId",
        entityColumn = "managedId",
    )
    val indexesEntityList   :   List<DaysIndexesEntity>,
)
