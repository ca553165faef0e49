package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * {聞くとForecastPointデータが帰ってくる地点}
 */
@Keep
data class ForecastPointsResult(
        @SerializedName("code")
        val code: Int, //状態コード
        @SerializedName("message")
        val message: String   // 状況(resultで入る)
) : ApiData
