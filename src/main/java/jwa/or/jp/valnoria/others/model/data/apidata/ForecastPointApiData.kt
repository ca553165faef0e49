package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2

/**
 * 複数の予報地点を取得するためのデータ。
 */
@Keep
data class ForecastPointApiData(
        @SerializedName("forecast_points")
        val forecastPointDataList: List<ForecastPointEntityV2>
) : ApiData
