/*
 * Holds the outcome of a forecast topic subscription, either parsed by Gson from a response or
 * rebuilt locally from topic names. convert2FCMForecastSettingsData scans the names that start
 * with the forecast topic prefix. From each one it reads a JIS code and a delivery slot, and it
 * sets one flag per slot. pushingTime then turns the four flags into a four-character summary, in
 * order from morning to night.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import jwa.or.jp.valnoria.others.model.firebase.data.eFCMTopic
import timber.log.Timber

/**
 * isIllegalError has no SerializedName, so Gson maps it by its field name; it is set by the local
 * conversion when topics disagree on the JIS code.
 */
data class FcmForecastTopicUploadResult(
    val isIllegalError: Boolean = false,
    @SerializedName("type")
    val dataType: String = "",
    @SerializedName("error")
    val isNetworkError: Boolean = false,
    @SerializedName("reason")
    val reason: String = "",
    @SerializedName("jiscode")
    val jisCode: Int = 0,// JIS地域コード
    @SerializedName("morning")
    val isDeliverMorning: Boolean = true,
    @SerializedName("afternoon")
    val isDeliverAfternoon: Boolean = true,
    @SerializedName("evening")
    val isDeliverEvening: Boolean = true,
    @SerializedName("night")
    val isDeliverNight: Boolean = true,
):ApiData, Serializable{
    private enum class eDeliveryTime{
        Morning,
        Afternoon,
        Evening,
        Night,
        ;
    }
    /**
     * Recomputed on every access: with only morning and evening on, it yields "朝＿夕＿".
     */
    val pushingTime get() = getDeliverString(eDeliveryTime.Morning, isDeliverMorning)+ getDeliverString(eDeliveryTime.Afternoon, isDeliverAfternoon)+ getDeliverString(eDeliveryTime.Evening, isDeliverEvening)+ getDeliverString(eDeliveryTime.Night, isDeliverNight)

    @Suppress("SameParameterValue")
    private fun getDeliverString(time: eDeliveryTime, isDelivering:Boolean) : String{
        return when(isDelivering){
            true -> {
                when(time){
                    eDeliveryTime.Morning -> return "朝"
                    eDeliveryTime.Afternoon -> return "昼"
                    eDeliveryTime.Evening -> return "夕"
                    eDeliveryTime.Night -> return "晩"
                }
            }
            // An off slot becomes a full-width underscore, so the summary always has four
            // characters and each slot keeps its position.
            false -> "＿"
        }
    }

    companion object{
        @JvmStatic
        @Throws(NumberFormatException::class)
        /**
         * トピック情報から FCM情報を生成します。
         * @param topicNameList トピック名称一覧
         */
        @Suppress("AssignedValueIsNeverRead")
        fun convert2FCMForecastSettingsData(topicNameList: List<String>) : FcmForecastTopicUploadResult {
            // 解析用変数
            var m: String
            var st: String
            // Stays 0 and all flags stay false when no forecast topic has a last segment with
            // exactly one underscore.
            var jisCode = 0
            var isMorning: Boolean
            var isAfterNoon: Boolean
            var isEvening: Boolean
            var isNight: Boolean

            isMorning = false
            isAfterNoon = false
            isEvening = false
            isNight = false

            var isError = false
            var hasReadedJISCode = false
            // For a topic ending in ".morning.a_13101", the last segment splits into "a" and
            // "13101", giving code 13101, and the segment before it sets isMorning.
            for(ts in topicNameList) {
                if(ts.startsWith(eFCMTopic.FORECAST.topicName)){
                    m = ts
                    val sa = m.split(".")
                    if (sa.isNotEmpty()){
                        st = sa[sa.size - 1]
                        val l = st.split("_")
                        // Segments without exactly one underscore are skipped whole, so neither a
                        // code nor a slot is read from them.
                        if(l.size == 2){
                            // A non-numeric suffix throws NumberFormatException, which reaches the
                            // caller.
                            val code = l[1].toInt()
                            if(hasReadedJISCode) {
                                // The first code found is kept. A different one marks the error
                                // and stops the loop, so flags set earlier remain but later topics
                                // are never read.
                                if(jisCode != code){//複数のJisCodeが発見されたエラー
                                    isError = true
                                    break
                                }
                            }else{
                                jisCode = code
                                hasReadedJISCode = true
                            }
                            // An unknown slot name sets no flag, but its JIS code has still been
                            // recorded.
                            when (sa[sa.size - 2]) {
                                "morning" -> isMorning = true
                                "afternoon" -> isAfterNoon = true
                                "evening" -> isEvening = true
                                "night" -> isNight = true
                            }
                        }
                    }else{
                        Timber.d("convert2FCMForecastSettingsData() sa.length = ${sa.size}")
                    }
                }
            }

            // dataType, isNetworkError and reason are fixed here, whatever the topics contained.
            return FcmForecastTopicUploadResult(
                isIllegalError = isError,
                dataType = "forecast",
                isNetworkError = false,
                reason = "reason",
                jisCode = jisCode,
                isDeliverMorning = isMorning,
                isDeliverAfternoon = isAfterNoon,
                isDeliverEvening = isEvening,
                isDeliverNight = isNight,
            )
        }
    }
}
