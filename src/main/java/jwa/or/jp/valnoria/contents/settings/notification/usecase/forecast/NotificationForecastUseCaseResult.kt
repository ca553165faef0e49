package jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData

/**
 * 地点ごとの天気通知登録ユースケースの実行結果
 */
data class NotificationForecastUseCaseResult(
        val progress: Boolean,
        val fcmForecastSettingsData: FcmForecastSettingsData,
        val message: String = ""
)
