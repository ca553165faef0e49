/*
 * Models the rain-cloud notification setting as a sealed, Serializable set of states, from no
 * subscription through loading and errors to a parsed JIS code. The companion's create maps topic
 * names to NoSettings, IllegalError or CompleteData only; the other states are left for callers to
 * set.
 */
package jwa.or.jp.valnoria.others.model.firebase.data

import java.io.Serializable

sealed class FcmRainCloudSettingsData : Serializable {
    object NoSettings : FcmRainCloudSettingsData()

    object Yet : FcmRainCloudSettingsData()

    object NowLoading : FcmRainCloudSettingsData()

    data class NetWorkError(val throwable: Throwable) : FcmRainCloudSettingsData()

    data class IllegalError(val throwable: Throwable) : FcmRainCloudSettingsData()

    data class CompleteData(val jisCode: Int) : FcmRainCloudSettingsData(), Serializable {

    }
    companion object{
        fun create(topicNameList: List<String>): FcmRainCloudSettingsData {
            // region 現在購読しているトピックをピックアップ
            val rainCloudTopics: MutableList<String> = mutableListOf()

            // Matching uses contains, so the rain-cloud name may appear anywhere in the topic, not
            // only at its start.
            topicNameList.forEach { topicName ->
                if(topicName.contains(eFCMTopic.RAIN_CLOUD.topicName)) {
                    rainCloudTopics.add(topicName)
                }
            }
            //endregion
            return if(rainCloudTopics.isEmpty()){
                NoSettings
            }else if(1 < rainCloudTopics.size){ //ありえない  1つしかないはず
                IllegalError(Throwable("jiscode2つ以上. topics = $rainCloudTopics"))
            } else {//rainCloudTopics.size == 1
                val first = rainCloudTopics.first()
                try {
                    // Takes the text after the first "jiscode_": a topic ending in "jiscode_13101"
                    // gives CompleteData(13101), while a non-numeric tail is caught below as
                    // IllegalError.
                    val jisCode = first.split("jiscode_")[1].toInt()
                    CompleteData(jisCode)
                }catch (e: NumberFormatException){
                    IllegalError(e)
                }
            }
        }

    }
}
