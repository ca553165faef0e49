/*
 * Turns a list of subscribed topic names into one flag per notification kind, plus parsed settings
 * for forecast, rain cloud and temperature difference. convert scans the list once to set the
 * flags, then builds each settings object from the full list. Forecast and temperature-difference
 * settings are parsed only when their flag is set, and are NoSettings otherwise. Rain cloud
 * settings always go to FcmRainCloudSettingsData.create.
 */
package jwa.or.jp.valnoria.data.firebase

data class FCMTopicsData private constructor(
        val isNoticeAllTopic: Boolean,
        val isForecastTopic: Boolean,
        val isRainCloudTopic: Boolean,
        val isTempDiffTopic: Boolean,
        val isEarthquakeTopic: Boolean,
        val fcmForecastSettingsData: FcmForecastSettingsData,
        val fcmRainCloudSettingsData: FcmRainCloudSettingsData,
        val fcmTempDiffSettingsData: FcmTempDiffSettingsData
) {
    companion object {
        fun convert(list: List<String>): FCMTopicsData {
            var isNoticeAllTopic = false
            var isForecastTopic = false
            var isRainCloudTopic = false
            var isTempDiffTopic = false
            var isEarthquakeTopic = false
            // The substring checks run in a fixed order, so each topic sets at most one flag: a
            // name holding both "forecast" and "radar" counts only as forecast.
            list.forEach {
                if (it.contains("notice_all")) {
                    isNoticeAllTopic = true
                } else if (it.contains("forecast")) {
                    isForecastTopic = true
                } else if (it.contains("radar")) {
                    isRainCloudTopic = true
                } else if (it.contains("temp_diff")) {
                    isTempDiffTopic = true
                } else if (it.contains("earthquake")) {
                    isEarthquakeTopic = true
                }
            }

            val fcmForecastSettingsData = if (isForecastTopic) FcmForecastSettingsData.convert2FCMForecastSettingsData(list) else FcmForecastSettingsData.NoSettings
            // This is built regardless of isRainCloudTopic. create matches only the full radar
            // prefix, so it can return NoSettings while the flag is true.
            val fcmRainCloudSettingsData = FcmRainCloudSettingsData.create(list)
            val fcmTempDiffSettingsData = if (isTempDiffTopic) FcmTempDiffSettingsData.convert2FCMTempDiffSettingsData(list) else FcmTempDiffSettingsData.NoSettings

            return FCMTopicsData(isNoticeAllTopic, isForecastTopic, isRainCloudTopic, isTempDiffTopic, isEarthquakeTopic, fcmForecastSettingsData, fcmRainCloudSettingsData, fcmTempDiffSettingsData)
        }
    }
}
