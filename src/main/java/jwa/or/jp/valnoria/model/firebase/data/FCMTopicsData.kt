/*
 * Turns a list of FCM topic names, or a raw response that carries one, into flags saying which
 * topic groups are present, plus forecast and rain cloud settings. Topics are sorted by substring
 * match, and the settings objects are built from the whole list.
 */
package jwa.or.jp.valnoria.model.firebase.data

/**
 * The private constructor means instances come only from the companion's convert functions.
 */
data class FCMTopicsData private constructor(val isNoticeAllTopic: Boolean,
                         val isForecastTopic: Boolean,
                         val isRainCloudTopic: Boolean,
                         val isEarthquakeTopic: Boolean,
                         val fcmForecastSettingsData: FcmForecastSettingsData,
                         val fcmRainCloudSettingsData: FcmRainCloudSettingsData){
    companion object{
        fun convert(rawData: FcmTopicsRawData) : FCMTopicsData?{
            // Only an isError value of exactly 1 yields null. Any other value is parsed.
            return if(rawData.isError != 1) convert(rawData.topicList) else null
        }

        fun convert(topicList: List<String>) : FCMTopicsData{

            var noticeAll = false
            var forecastTopicList = mutableListOf<String>()
            var rainCloudTopicList = mutableListOf<String>()
            var earthquake : Boolean = false
            // The when branches are tried in order and the first match wins, so "forecast_radar"
            // counts only as forecast. A topic matching no branch is ignored.
            for(topic: String in topicList.iterator()){
                when{
                    topic.contains("notice_all") ->  noticeAll = true
                    topic.contains("forecast") -> forecastTopicList.add(topic)
                    topic.contains("radar") -> rainCloudTopicList.add(topic)
                    topic.contains("earthquake") -> earthquake = true
                }
            }

            // This receives the full topicList, not just the forecast matches. With no forecast
            // topic, it is NoSettings.
            val forecastData =  if (forecastTopicList.size != 0) FcmForecastSettingsData.convert2FCMForecastSettingsData(topicList) else FcmForecastSettingsData.NoSettings
            // Unlike forecast, rain cloud data is built even when no radar topic was found.
            val rainCloudData =  FcmRainCloudSettingsData.create(topicList)

            return FCMTopicsData(
                isNoticeAllTopic = noticeAll,
                isForecastTopic = forecastTopicList.size != 0,
                isRainCloudTopic = rainCloudTopicList.size != 0,
                isEarthquakeTopic = earthquake,
                fcmRainCloudSettingsData = rainCloudData,
                fcmForecastSettingsData = forecastData)
        }

    }
}
