package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.ForecastPointSearchData

/**
 * 緯度・経度を送信して地点データを取得するためのJsonClass
 */
@Keep
data class ForecastPointSearchApiData(
    @SerializedName("entries")
    val forecastPointSearchDataList: List<ForecastPointSearchData>,
    val timestamp: Long = 0,
    val type: String? = null
) : ApiData
