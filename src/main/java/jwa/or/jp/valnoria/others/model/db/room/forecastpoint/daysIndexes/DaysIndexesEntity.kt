/*
 * Declares the Room table days_indexes, which links a forecast point's managedId to an IndexesType
 * with a mutable sortOrder. ForecastPointAndIndexes reads these rows back grouped under their
 * ForecastPointEntity, and stored type names are read back through IndexesTypeConverter.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.TypeConverters
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity

// ForecastPointEntity の行が削除されると，同じ managedId を持つこのテーブルの行もすべて削除される
@Entity(
    tableName       =   "days_indexes",
    primaryKeys     =   [
                            "managedId",
                            "indexesType",
                        ],
    foreignKeys     =   [
                            ForeignKey(
                                entity          =   ForecastPointEntity::class,
                                parentColumns   =   ["managedId"],
                                childColumns    =   ["managedId"],
                                onDelete        =   ForeignKey.CASCADE,
                            ),
                        ],
)
/**
 * The composite key allows one row per managedId and IndexesType pair, and the foreign key makes
 * an insert fail when its managedId has no ForecastPointEntity row.
 */
@TypeConverters(IndexesTypeConverter::class)
data class DaysIndexesEntity(
                                            val managedId           :   Int,
                                            val indexesType         :   IndexesType,
                                            var sortOrder           :   Int,
                    )
