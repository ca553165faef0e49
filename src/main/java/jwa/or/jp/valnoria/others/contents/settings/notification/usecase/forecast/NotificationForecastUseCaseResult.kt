/*
 * Bundles a progress flag, the current forecast settings state and a user message that defaults to
 * empty.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData

data class NotificationForecastUseCaseResult(
    val progress: Boolean,
    val fcmForecastSettingsData: FcmForecastSettingsData,
    val message: String = ""
)
