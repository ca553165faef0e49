/*
 * Wraps the forecast_points JSON array as cacheable data, with Gson parsing each item directly
 * into ForecastPointEntityV2.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2

data class ForecastPointApiData(
    @SerializedName("forecast_points") val forecastPointDataList: List<ForecastPointEntityV2>
) : CacheableData()
