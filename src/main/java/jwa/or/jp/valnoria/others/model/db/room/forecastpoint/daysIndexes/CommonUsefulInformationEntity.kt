/*
 * Declares the Room table common_useful_information: one row per caller-supplied string id,
 * pairing a usefulInformationID with a mutable orderNumber. Unlike UsefulInformationEntity, it has
 * no forecastPointID column or foreign key.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes

import androidx.annotation.IntRange
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(
    tableName   = "common_useful_information",
)
@TypeConverters(IndexesTypeConverter::class)
data class CommonUsefulInformationEntity (
    @PrimaryKey (autoGenerate = false   )   val id                      :   String,
                                            val usefulInformationID     :   String,
                                    @IntRange(from  =   0               )   var orderNumber         :   Int,
)
