package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes

import androidx.room.Embedded
import androidx.room.Relation
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointEntityV3

/**
 * 天気予報地点の必要な情報を取り出すためのデータクラスです
 * 天気予報[ForecastPointEntityV3]と表示対象である生活指数
 * [UsefulInformationEntityV2]を取り出します
 */
data class ForecastPointAndUsefulInformation(
    @Embedded
    val forecastPointEntity: ForecastPointEntityV3,
    @Relation(
        parentColumn = "managedID",
        entityColumn = "forecastPointID"
    )
    val usefulInformationEntityList: List<UsefulInformationEntityV2>
)
