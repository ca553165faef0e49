/*
 * Serializable response model for FCM forecast topic delivery, holding a JIS code, four time-slot
 * delivery flags and error flags. getPushingTime renders the slot flags as a four-character
 * string. The companion's converter builds an instance from subscribed topic strings, taking the
 * slot from the second-to-last dot segment and the JIS code from after the underscore in the last
 * segment. Scanning stops at the first topic whose JIS code differs, which sets isIllegalError.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber

/**
 * FCMの予報項目トピック配信に関する応答モデル。
 * @property isIllegalError     : true の場合、異なる JIS コードのトピックが混在していた。
 * @property dataType           : データ種別。
 * @property isNetworkError     : true の場合、ネットワークエラーが発生した。
 * @property reason             : 理由。
 * @property jisCode            : JIS コード。
 * @property isDeliverMorning   : 朝の時間帯にプッシュ配信があるか。
 * @property isDeliverAfternoon : 昼の時間帯にプッシュ配信があるか。
 * @property isDeliverEvening   : 夕の時間帯にプッシュ配信があるか。
 * @property isDeliverNight     : 晩の時間帯にプッシュ配信があるか。
 */
@Serializable
data class FcmForecastTopicUploadResult(
    val isIllegalError: Boolean = false,
    @SerialName("type")
    val dataType: String = "",
    @SerialName("error")
    val isNetworkError: Boolean = false,
    @SerialName("reason")
    val reason: String = "",
    @SerialName("jiscode")
    val jisCode: Int = 0,
    @SerialName("morning")
    val isDeliverMorning: Boolean = true,
    @SerialName("afternoon")
    val isDeliverAfternoon: Boolean = true,
    @SerialName("evening")
    val isDeliverEvening: Boolean = true,
    @SerialName("night")
    val isDeliverNight: Boolean = true,
) : ApiData
{
    // The four slots, in the order getPushingTime concatenates them.
    enum class eDeliveryTime{
        Morning, Afternoon, Evening, Night
    }

    // Yields the slot's kanji when isGetValue is true and the full-width placeholder "＿"
    // otherwise, so each slot adds exactly one character; the nested cv reads isGetValue from the
    // enclosing call.
    private fun getDeliverString(time: eDeliveryTime, isGetValue: Boolean) : String{
        fun cv(time: eDeliveryTime): String {
            return if(isGetValue)
            {
                when(time)
                {
                    eDeliveryTime.Morning   -> "朝"
                    eDeliveryTime.Afternoon -> "昼"
                    eDeliveryTime.Evening   -> "夕"
                    eDeliveryTime.Night     -> "晩"
                }
            } else {
                "＿"
            }
        }
        return cv(time)
    }
    // Always four characters in the order morning, afternoon, evening, night; for example, with
    // only morning and evening enabled the result is "朝＿夕＿".
    fun getPushingTime() : String?
    {
        return (
                getDeliverString(eDeliveryTime.Morning, this.isDeliverMorning) +
                getDeliverString(eDeliveryTime.Afternoon, this.isDeliverAfternoon) +
                getDeliverString(eDeliveryTime.Evening, this.isDeliverEvening) +
                getDeliverString(eDeliveryTime.Night, this.isDeliverNight)
                )
    }

    companion object{
        /**
         * List<String> 表現を FcmForecastTopicUploadResult に変換する。
         */
        @JvmStatic
        @Throws(NumberFormatException::class)
        fun convert2FCMForecastSettingsData(targetList : List<String>)
                : FcmForecastTopicUploadResult
        {
            // Flags start false, unlike the constructor defaults of true, so a slot with no
            // matching topic reads as not delivered; jisCode stays 0 when no forecast topic
            // parses.
            var jisCode = 0
            var isMorn  = false
            var isAfter = false
            var isEven  = false
            var isNight = false
            var isJisMismatch = false
            var isFirstTopic = true

            // すべての対象リストを検査する。
            for ((i, s) in targetList.withIndex())
            {
                // 予報の配信トピックか。
                if (!s.startsWith("android.valnoria.forecast."))
                {
                    // Skipped entries do not count, so the first-item check below goes by the
                    // first forecast topic rather than by list position.
                    continue
                }

                // Example: "android.valnoria.forecast.morning.area_13101" gives last segment
                // "area_13101", JIS code 13101 and slot "morning"; a non-numeric part after the
                // underscore throws NumberFormatException out of this method.
                val sa = s.split(".")
                if (sa.isEmpty())
                {
                    Timber.d("convert2FCMForecastSettingsData() sa.length = ${sa.size}")
                    continue
                }

                // 末尾の要素を "_" で分解する。
                val jis = sa.last().split("_")

                // "_" 区切りで2要素のパターンであるか。
                if (jis.size != 2)
                {
                    // Topics whose last segment does not split into exactly two parts are skipped
                    // without touching any state.
                    continue
                }

                // JISコードをはぎ取る。
                val curJis = jis[1].toInt()

                // 先頭以外の項目で前の jiscode と一致しない場合、
                // 一致しない項目以降の判定処理は行わない。
                if (!isFirstTopic && jisCode != curJis)
                {
                    // The result keeps the first JIS code and only the slot flags gathered before
                    // the mismatching topic.
                    isJisMismatch = true
                    break
                }

                // ここ以降の処理は jiscode が一致した場合のみ処理される。
                jisCode  = curJis
                // From here on, every later forecast topic must carry this same JIS code.
                isFirstTopic = false
                // The forecast prefix guarantees at least five segments, so this index is valid;
                // an unrecognised slot name sets no flag but still fixes the JIS code.
                when(sa[sa.size - 2])
                {
                    "morning" -> isMorn  = true
                    "afternoon" -> isAfter = true
                    "evening" -> isEven  = true
                    "night" -> isNight = true
                }
            }

            // Type, network flag and reason are fixed values here, not taken from the topics.
            return FcmForecastTopicUploadResult(
                isIllegalError = isJisMismatch,
                dataType = "forecast",
                isNetworkError = false,
                reason = "reason",
                jisCode = jisCode,
                isDeliverMorning = isMorn,
                isDeliverAfternoon = isAfter,
                isDeliverEvening = isEven,
                isDeliverNight = isNight,
            )
        }
    }

}
