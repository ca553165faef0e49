/*
 * Models the rain cloud notification setting as a sealed set of states: Yet, NowLoading,
 * NoSettings, two error cases and CompleteData carrying a JIS code. create keeps only the topic
 * names that start with the rain cloud prefix. If none remain, it returns NoSettings. If more than
 * one remains, it returns IllegalError.
 */
package jwa.or.jp.valnoria.model.firebase.data

import jwa.or.jp.valnoria.others.model.firebase.data.eFCMTopic
import java.io.Serializable

/**
 * 雨雲通知設定
 */
sealed class FcmRainCloudSettingsData : Serializable {
    object Yet : FcmRainCloudSettingsData()
    object NowLoading : FcmRainCloudSettingsData()
    object NoSettings : FcmRainCloudSettingsData()
    data class IllegalError(val throwable: Throwable) : FcmRainCloudSettingsData()
    data class NetWorkError(val throwable: Throwable) : FcmRainCloudSettingsData()
    data class CompleteData(val jisCode: Int) : FcmRainCloudSettingsData(), Serializable

    companion object {
        fun create(topicNameList: List<String>): FcmRainCloudSettingsData {
            val list = mutableListOf<String>()
            topicNameList.forEach { t ->
                if (t.startsWith(eFCMTopic.RAIN_CLOUD.topicName)) {
                    list.add(t)
                }
            }
            return when {
                list.isEmpty() -> NoSettings
                1 < list.size -> IllegalError(Throwable("jiscode2つ以上. topics = $list"))
                else -> {
                    // With exactly one topic, the text after "jiscode_" must be an integer; for
                    // example, "...jiscode_13101" gives CompleteData(13101). A non-numeric value
                    // becomes IllegalError instead of throwing.
                    val s = list[0]
                    try {
                        val d = s.split("jiscode_")
                        CompleteData(d[1].toInt())
                    } catch (e: NumberFormatException) {
                        IllegalError(e)
                    }
                }
            }
        }
    }
}
