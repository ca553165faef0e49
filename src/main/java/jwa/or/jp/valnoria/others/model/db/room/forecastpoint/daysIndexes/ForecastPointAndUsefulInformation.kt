/*
 * Query result type that loads a ForecastPointEntityV2 together with the UsefulInformationEntity
 * rows that belong to it.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.TypeConverters
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2

/**
 * Rows are matched where forecastPointID equals the embedded entity's id, and a point with no such
 * rows gets an empty list.
 */
@TypeConverters(IndexesTypeConverter::class)
data class ForecastPointAndUsefulInformation (
    @Embedded
    val forecastPointEntity         :   ForecastPointEntityV2,
    @Relation(
        parentColumn = "id",
        entityColumn = "forecastPointID",
    )
    val usefulInformationEntityList :   List<UsefulInformationEntity>,
)
