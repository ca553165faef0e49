/*
 * Turns the FCM topic names a device is subscribed to into one snapshot of which notification
 * kinds are enabled, plus parsed settings for forecast, rain cloud and temperature difference. The
 * raw-data converter returns null when the server flags an error, and otherwise passes the topic
 * list to the list converter. That converter first checks each topic against known prefixes to set
 * five flags, then hands the full list to the settings parsers. The private constructor means
 * instances come only from these converters.
 */
package jwa.or.jp.valnoria.others.model.firebase.data

import jwa.or.jp.valnoria.others.model.data.apidata.FcmTopicsRawData

data class FCMTopicsData private constructor(
    val isNoticeAllTopic : Boolean,
    val isForecastTopic : Boolean,
    val isRainCloudTopic : Boolean,
    val isTempDiffTopic : Boolean,
    val isEarthquakeTopic : Boolean,
    val fcmForecastSettingsData: FcmForecastSettingsData,
    val fcmRainCloudSettingsData: FcmRainCloudSettingsData,
    val fcmTempDiffSettingsData: FcmTempDiffSettingsData,
) {
    companion object {
        /**
         * Only isError equal to 1 is treated as failure; any other value goes on to conversion.
         */
        fun convert(rawData : FcmTopicsRawData) : FCMTopicsData? {
            return if(rawData.isError == 1) {
                null
            } else{
                val topics = rawData.topicList
                convert(topics)
            }
        }
        /**
         * An empty list leaves all five flags false, and each settings field ends up at its
         * NoSettings value.
         */
        fun convert(topicList: List<String>) : FCMTopicsData {
            //trueのものピックアップ
            var isNoticeAllTopic = false
            var isForecastTopic = false
            var isRainCloudTopic = false
            var isTempDiffTopic = false
            var isEarthquakeTopic = false
            topicList.forEach{
                // Topics are matched by their eFCMTopic prefix (the names the settings parsers read),
                // and only the first matching branch sets its flag.
                // Unmatched topics are ignored.
                when{
                    it.startsWith(eFCMTopic.NOTICE_ALL.topicName) -> {
                        isNoticeAllTopic = true
                    }
                    it.startsWith(eFCMTopic.FORECAST.topicName) -> {
                        isForecastTopic = true
                    }
                    it.startsWith(eFCMTopic.RAIN_CLOUD.topicName) -> {
                        isRainCloudTopic = true
                    }
                    it.startsWith(eFCMTopic.TEMP_DIFF.topicName) -> {
                        isTempDiffTopic = true
                    }
                    it.startsWith(eFCMTopic.EARTHQUAKE.topicName) -> {
                        isEarthquakeTopic = true
                    }
                }
            }
            // The forecast parser runs only after a forecast-prefixed topic was seen, and it
            // receives the whole list, not just that topic.
            val fcmForecastSettingsData = if(isForecastTopic){
                FcmForecastSettingsData.convert2FCMForecastSettingsData(topicList)
            }else{
                FcmForecastSettingsData.NoSettings
            }
            // Built without checking isRainCloudTopic: create matches by substring rather than by
            // prefix, so this field and that flag come from separate checks.
            val fcmRainCloudSettingsData = FcmRainCloudSettingsData.create(topicList)

            val fcmTempDiffSettingsData = if(isTempDiffTopic){
                FcmTempDiffSettingsData.convert2FCMTempDiffSettingsData(topicList)
            }else{
                FcmTempDiffSettingsData.NoSettings
            }

            return FCMTopicsData(
                isNoticeAllTopic = isNoticeAllTopic,
                isForecastTopic = isForecastTopic,
                isRainCloudTopic = isRainCloudTopic,
                isTempDiffTopic = isTempDiffTopic,
                isEarthquakeTopic = isEarthquakeTopic,
                fcmForecastSettingsData = fcmForecastSettingsData,
                fcmRainCloudSettingsData = fcmRainCloudSettingsData,
                fcmTempDiffSettingsData = fcmTempDiffSettingsData
            )
        }

    }
}
