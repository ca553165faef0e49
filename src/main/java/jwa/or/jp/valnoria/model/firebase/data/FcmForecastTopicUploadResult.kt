/*
 * Builds and holds the result of a forecast notification topic update: which of the four daily
 * delivery slots are on, the JIS code and error flags, with Gson names for the JSON fields.
 * convert2FCMForecastSettingsData reads a list of subscribed topic names and produces an instance.
 * getPushingTime turns the four slot flags of an instance into a short display string. The
 * delivery flags default to true in the constructor, but the converter starts each one at false
 * and sets only the slots it finds.
 */
package jwa.or.jp.valnoria.model.firebase.data

import jwa.or.jp.valnoria.others.model.firebase.data.eFCMTopic
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import timber.log.Timber

data class FcmForecastTopicUploadResult(
        val isIllegalError: Boolean = false,
        @SerializedName("type")
        val dataType: String = "",
        @SerializedName("error")
        val isNetworkError: Boolean = false,
        @SerializedName("reason")
        val reason: String = "",
        @SerializedName("jiscode")
        val jisCode: Int = 0,
        @SerializedName("morning")
        val isDeliverMorning: Boolean = true,
        @SerializedName("afternoon")
        val isDeliverAfternoon: Boolean = true,
        @SerializedName("evening")
        val isDeliverEvening: Boolean = true,
        @SerializedName("night")
        val isDeliverNight: Boolean = true) : Serializable {

    /**
     * Joins one character per slot in the fixed order morning, afternoon, evening, night; for
     * example, with morning and evening on it returns "朝＿夕＿".
     */
    fun getPushingTime(): String {
        return getDeliverString(eDeliveryTime.Morning, isDeliverMorning) +
                getDeliverString(eDeliveryTime.Afternoon, isDeliverAfternoon)+
                getDeliverString(eDeliveryTime.Evening, isDeliverEvening) +
                getDeliverString(eDeliveryTime.Night, isDeliverNight)
    }

    /**
     * Each slot gives exactly one character, a kanji when delivered or a full-width underscore
     * when not, so the result is always four characters long.
     */
    private fun getDeliverString(eDeliveryTime: eDeliveryTime, isDeliverData: Boolean): String{
        return if(isDeliverData){
            //配信する時間帯の漢字を返す
            when(eDeliveryTime){
                FcmForecastTopicUploadResult.eDeliveryTime.Morning -> "朝"
                FcmForecastTopicUploadResult.eDeliveryTime.Afternoon -> "昼"
                FcmForecastTopicUploadResult.eDeliveryTime.Evening -> "夕"
                FcmForecastTopicUploadResult.eDeliveryTime.Night -> "晩"
            }
        }else{
            //配信しない時
            "＿"
        }
    }

    private enum class eDeliveryTime{
        Morning,
        Afternoon,
        Evening,
        Night;
    }

    companion object {
        /**
         * Only topics that start with the forecast topic prefix count. The last dot-separated
         * segment must split on "_" into exactly two parts, and the second part is parsed as the
         * JIS code. The segment before it names the slot. For example, a topic ending
         * ".evening.x_13101" sets the evening flag and gives jisCode 13101. A non-numeric code
         * makes toInt throw NumberFormatException, which is not caught here and passes to the
         * caller.
         */
        @JvmStatic
        @Throws(NumberFormatException::class)
        fun convert2FCMForecastSettingsData(topicNameList: List<String>): FcmForecastTopicUploadResult {
            var currentJis = 0
            var isPushMorning = false
            var isPushNoon = false
            var isPushNight = false
            var isPushMidnight = false
            var isDifferentJisCode = false
            var hasMatchedForecast = false

            // An empty list skips the loop and returns all slots off with jisCode 0 and no illegal
            // error.
            for (i in 0..topicNameList.size.minus(1)) {
                val topicName = topicNameList[i]
                if (topicName.startsWith(eFCMTopic.FORECAST.topicName)) {
                    //朝、昼、夕、晩の四種類のどの時間サービスのトピックを購読しているかチェック.

                    val split = topicName.split(".")
                    if(split.isNotEmpty()){
                        val last = split[split.size -1]
                        val strings = last.split("_")
                        if(strings.size == 2){
                            val jisCode = strings[1].toInt()
                            // The first matching topic fixes the code. A later topic with a
                            // different code sets the illegal flag and stops the loop, keeping the
                            // flags gathered so far.
                            if(hasMatchedForecast){
                                //前回のJISコードと不一致なら、不正として打ち切る
                                if(currentJis != jisCode){
                                    isDifferentJisCode = true
                                    break
                                }
                            }

                            // 購読済み要求トピックに応じて、フラグを立てる。
                            val gotServiceName = split[split.size-2]
                            // A slot name other than these four sets no flag, but its code is
                            // still recorded below.
                            when(gotServiceName){
                                "morning" -> isPushMorning = true
                                "afternoon" -> isPushNoon = true
                                "evening" -> isPushNight = true
                                "night" -> isPushMidnight = true
                            }
                            currentJis = jisCode
                            hasMatchedForecast = true
                        }
                    }else{
                        Timber.d("convert2FCMForecastSettingsData() sa.length = ${split.size}")
                    }
                }
            }

            // The network error flag is always false here, and the reason is the fixed text
            // "reason".
            return FcmForecastTopicUploadResult(isIllegalError = isDifferentJisCode,
                    dataType = "forecast", isNetworkError = false, reason = "reason",
                    jisCode = currentJis, isDeliverMorning = isPushMorning,
                    isDeliverAfternoon = isPushNoon, isDeliverEvening = isPushNight,
                    isDeliverNight = isPushMidnight)
        }
    }
}
