/*
 * Declares the Room table useful_information, where each row ties a usefulInformationID to one
 * ForecastPointEntityV2 by that entity's id, with a mutable orderNumber.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes

import androidx.annotation.IntRange
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2

/**
 * An insert whose forecastPointID matches no ForecastPointEntityV2 id violates the foreign key,
 * and deleting a forecast point also deletes all of its rows here.
 */
@Entity(
    tableName   =   "useful_information",
    foreignKeys =   [
                        ForeignKey(
                            entity          =   ForecastPointEntityV2::class,
                            parentColumns   =   ["id"],
                            childColumns    =   ["forecastPointID"],
                            onDelete        =   ForeignKey.CASCADE,
                        ),
                    ],
)
/**
 * The id is supplied by the caller, not generated, and IntRange on orderNumber is only a lint
 * check, so a negative value is still stored.
 */
@TypeConverters(IndexesTypeConverter::class)
data class UsefulInformationEntity (
    @PrimaryKey (autoGenerate = false   )   val id                      :   String,
                                            val forecastPointID         :   String,
                                            val usefulInformationID     :   String,
                                    @IntRange(from  =   0               )   var orderNumber         :   Int,
)
