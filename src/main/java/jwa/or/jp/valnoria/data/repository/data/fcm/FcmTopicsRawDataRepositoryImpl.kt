/*
 * Fetches the raw topic list from the API, logs each topic with Timber, then copies the
 * subscription state into analytics user properties before returning the response unchanged.
 * setNotificationUserProperties runs inside getFcmTopicsRawData, so every successful fetch
 * refreshes the properties. It returns early without writing anything when isError is nonzero.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm

import jwa.or.jp.valnoria.data.api.fcm.FcmTopicsRawDataApi
import jwa.or.jp.valnoria.data.apidata.FcmTopicsRawData
import jwa.or.jp.valnoria.data.firebase.FCMTopicsData
import jwa.or.jp.valnoria.data.firebase.FcmForecastSettingsData

import timber.log.Timber

import unnamed.AnalyticsKeys
import unnamed.AnalyticsLogger
import unnamed.AnalyticsLoggerImpl

class FcmTopicsRawDataRepositoryImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val api: FcmTopicsRawDataApi
) : FcmTopicsRawDataRepository {
    /**
     * Writes the all-notice and earthquake flags as strings, then the six forecast properties from
     * one of two branches, so each of them gets a value on every response that passes the isError
     * check.
     */
    private fun setNotificationUserProperties(data: FcmTopicsRawData) {
        // A nonzero isError leaves whatever properties were set earlier untouched.
        if (data.isError != 0) return
        val fcmTopicsData: FCMTopicsData = FCMTopicsData.convert(data.topicList)
        (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_NOTICE_ALL, fcmTopicsData.isNoticeAllTopic.toString() + "")
        (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_EARTHQUAKE, fcmTopicsData.isEarthquakeTopic.toString() + "")
        val forecastSettings = fcmTopicsData.fcmForecastSettingsData
        // Per-slot details are written only when forecast is on and the settings are CompleteData.
        // For example, forecast on with incomplete settings takes the else branch, which records
        // NOTIFICATION_FORECAST as "true", the jisCode as "none" and all four time slots as
        // "false".
        if (fcmTopicsData.isForecastTopic && forecastSettings is FcmForecastSettingsData.CompleteData) {
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST, fcmTopicsData.isForecastTopic.toString() + "")
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_JISCODE, forecastSettings.jisCode.toString())
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_MORNING, forecastSettings.isDeliverMorning.toString())
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_AFTERNOON, forecastSettings.isDeliverAfternoon.toString())
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_EVENING, forecastSettings.isDeliverEvening.toString())
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_NIGHT, forecastSettings.isDeliverNight.toString())
        } else {
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST, fcmTopicsData.isForecastTopic.toString() + "")
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_JISCODE, "none")
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_MORNING, "false")
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_AFTERNOON, "false")
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_EVENING, "false")
            (analyticsLogger as AnalyticsLoggerImpl).setUserProperty(AnalyticsKeys.NOTIFICATION_FORECAST_NIGHT, "false")
        }
    }

    override suspend fun getFcmTopicsRawData(): FcmTopicsRawData {
        // An exception thrown by the request propagates before any logging or property writes
        // happen.
        val response = api.request(Any())
        for (topic in response.topicList) {
            Timber.d("getFcmTopicsRawData() topic = $topic")
        }
        // Runs after the topic logging and before the return, so callers receive the response only
        // after the properties are set.
        setNotificationUserProperties(response)
        return response
    }
}
