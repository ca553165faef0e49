/*
 * Gives FCMTopicsData.convert lists of topic strings and checks the flags and settings read from
 * them. Each topic has a kind, an optional extra segment and a jiscode_ suffix. The flags tell
 * which kinds are subscribed, and each setting carries the point code and extra details for its
 * kind.
 */
package jwa.or.jp.valnoria.others.model.firebase.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The push server's topic list read back into the settings the push screens and user properties show. */
class FCMTopicsDataTest {

    @Test
    fun topicListOfTheServerGivesEachSetting() {
        // In the order the push server lists them: forecast frames first.
        val data = FCMTopicsData.convert(
            listOf(
                "android.valnoria.forecast.morning.jiscode_13101",
                "android.valnoria.forecast.evening.jiscode_13101",
                "android.valnoria.radar.jiscode_27127",
                "android.valnoria.temp_diff.07.jiscode_14104",
            )
        )

        assertTrue(data.isForecastTopic)
        assertTrue(data.isRainCloudTopic)
        assertTrue(data.isTempDiffTopic)
        assertFalse(data.isNoticeAllTopic)
        assertFalse(data.isEarthquakeTopic)
        // Morning and evening appear and the other frames do not. Going by the second test, the
        // first flag is morning and the third is evening.
        assertEquals(FcmForecastSettingsData.CompleteData(13101, true, false, true, false), data.fcmForecastSettingsData)
        assertEquals(FcmRainCloudSettingsData.CompleteData(27127), data.fcmRainCloudSettingsData)
        // The extra segment of the temp_diff topic is kept as the string 07, leading zero
        // included.
        assertEquals(FcmTempDiffSettingsData.CompleteData(14104, listOf("07")), data.fcmTempDiffSettingsData)
    }

    @Test
    fun forecastTopicsListedAfterAnotherPushGiveTheirSetting() {
        // The radar topic comes first, which checks that forecast topics are read wherever they
        // stand in the list.
        val data = FCMTopicsData.convert(
            listOf(
                "android.valnoria.radar.jiscode_27127",
                "android.valnoria.forecast.morning.jiscode_13101",
            )
        )

        assertEquals(FcmForecastSettingsData.CompleteData(13101, true, false, false, false), data.fcmForecastSettingsData)
    }
}
