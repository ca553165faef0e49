/*
 * Holds the state of rain cloud notification settings: loading, error, no settings, or
 * CompleteData with a JIS code. create derives the state from topic names and returns only
 * NoSettings, CompleteData or IllegalError.
 */
package jwa.or.jp.valnoria.data.firebase

import java.io.Serializable

sealed class FcmRainCloudSettingsData : Serializable {
    object Yet : FcmRainCloudSettingsData()
    object NowLoading : FcmRainCloudSettingsData()
    data class NetWorkError(val throwable: Throwable) : FcmRainCloudSettingsData()
    object NoSettings : FcmRainCloudSettingsData()
    data class CompleteData(val jisCode: Int) : FcmRainCloudSettingsData(), Serializable
    data class IllegalError(val throwable: Throwable) : FcmRainCloudSettingsData()

    companion object {
        fun create(list: List<String>): FcmRainCloudSettingsData {
            val targetList = mutableListOf<String>()
            list.forEach {
                // Only topics that start with this exact prefix count, and all others are ignored.
                if (it.startsWith("android.valnoria.radar.")) {
                    targetList.add(it)
                }
            }

            if(targetList.isEmpty()) {
                return NoSettings
            }else{
                // More than one match is an error whose message lists the matches, for example two
                // radar topics for different codes.
                if(1 < targetList.size) {
                    return IllegalError(Throwable("jiscode2つ以上. topics = $targetList"))
                }else{
                    val topic = targetList[0]
                    return try {
                        // Parses the text after "jiscode_", e.g.
                        // "android.valnoria.radar.jiscode_13101" gives 13101; non-numeric text
                        // yields IllegalError.
                        CompleteData(topic.split("jiscode_")[1].toInt())
                    }catch (e: NumberFormatException) {
                        IllegalError(e)
                    }
                }
            }
        }
    }
}
