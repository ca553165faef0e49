/*
 * A plain JVM test of the forecast-push row's use case, with no Android runner.
 * UpdateForecastViewDataUseCase is built with a one-entry point map and an unsubscribe use case
 * wrapped around a fake topic store. execute turns a stored setting into a flow of row states,
 * collected with toList. The fake counts unsubscribe calls, so each test can tell whether the use
 * case reset the topic.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.UnsubscribeForecastTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.UpdateForecastViewDataUseCase
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 15 (push settings): the forecast-push row of the notification settings screen. */
class ForecastNotificationViewDataTest {
    /** The FCM topic store; unsubscribing leaves [afterUnsubscribe]. */
    private class TopicStore(private val afterUnsubscribe: FcmForecastSettingsData) :
        FcmForecastSettingsDataRepository {
        var unsubscribed = 0
        /**
         * Returns afterUnsubscribe whatever was stored before.
         */
        override suspend fun getFcmForecastSettingsData() = afterUnsubscribe
        /**
         * Echoes the data it was given, as if the subscription succeeded.
         */
        override suspend fun subscribe(completeData: FcmForecastSettingsData.CompleteData) = completeData
        /**
         * The counter is how the tests see whether the use case unsubscribed.
         */
        override suspend fun unsubscribe(): FcmForecastSettingsData = afterUnsubscribe.also { unsubscribed++ }
        override suspend fun sendSampleNotification(value: Int) = Unit
    }

    /**
     * Keyed under 13103 in the map; the expected text "東京都 港区" is its rawPrefName and jisName
     * joined by a space.
     */
    private val minato = PointData(
        id = null, managedId = 13103, jisName = "港区", jisCode = 13103, prefId = 16,
        rawPrefName = "東京都", primarySubdivision = null, areaId = 3, areaName = "関東",
        amedasCode = 44132, amedasName = "東京", lat = null, lon = null, orderNumber = 2,
    )

    private fun useCase(store: TopicStore) =
        UpdateForecastViewDataUseCase(mapOf(13103 to minato), UnsubscribeForecastTopicUseCase(store))

    @Test
    fun completeSettingsShowPointAndTimingWithTheSwitchOn() = runBlocking {
        val store = TopicStore(FcmForecastSettingsData.NoSettings)
        val settings = FcmForecastSettingsData.CompleteData(13103, isDeliverAfternoon = false, isDeliverNight = false)

        // single() also checks that the flow emits exactly one state.
        val result = useCase(store).execute(settings).toList().single()

        assertEquals("東京都 港区", result.viewData.forecastPointText)
        // With both deliver flags false, the timing text is expected to be exactly "朝＿夕＿".
        assertEquals("朝＿夕＿", result.viewData.forecastTimeText)
        assertTrue(result.isCheckedSwitch)
        assertEquals(0, store.unsubscribed)
    }

    @Test
    fun unknownPointIsUnsubscribedAndShownUnset() = runBlocking {
        val store = TopicStore(FcmForecastSettingsData.NoSettings)

        // 99999 has no entry in the point map, so the use case unsubscribes once and shows the row
        // as unset.
        val result = useCase(store).execute(FcmForecastSettingsData.OnlyPoint(99999)).toList().single()

        assertEquals(1, store.unsubscribed)
        assertEquals("未設定", result.viewData.forecastPointText)
        assertFalse(result.isCheckedSwitch)
        assertFalse(result.isProgress)
    }

    @Test
    fun illegalTopicIsResetAndAFailedResetShowsTheError() = runBlocking {
        // The fake answers NetworkError after unsubscribing, so resetting the illegal topic ends
        // in an error.
        val store = TopicStore(FcmForecastSettingsData.NetworkError)

        val results = useCase(store).execute(FcmForecastSettingsData.IllegalError).toList()

        // Two states are expected: a progress state while the reset runs, then the error, shown as
        // "通信失敗" with forecast push disabled.
        assertEquals(2, results.size)
        assertTrue(results[0].isProgress)
        assertEquals("通信失敗", results[1].viewData.forecastPointText)
        assertFalse(results[1].viewData.isEnableForecastPush)
    }
}
