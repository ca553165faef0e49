package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes

import androidx.room.Embedded
import androidx.room.Relation
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointEntity

/**
 * 天気予報地点の必要な情報を取り出すためのデータクラスです
 * 天気予報[ForecastPointEntity]と表示対象である生活指数のID
 * [DaysIndexesEntity]を取り出します
 */
data class ForecastPointAndIndexes(
    @Embedded
    val forecastPointEntity: ForecastPointEntity,
    @Relation(
        parentColumn = "managedID",
        entityColumn = "managedId"
    )
    val indexesEntityList: List<DaysIndexesEntity>
)
