/*
 * Holds one emitted state of a rain-cloud notification request: busy flag, settings and user
 * message.
 */
package jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData

data class NotificationRainCloudUseCaseResult(
    val progress: Boolean,
    val fcmRainCloudSettingsData: FcmRainCloudSettingsData,
    val message: String = ""
)
