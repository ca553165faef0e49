/*
 * Bundles a busy flag, the settings it concerns and an optional user message for one state.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData

data class NotificationRainCloudUseCaseResult(
    val progress:Boolean,
    val fcmRainCloudSettingsData:FcmRainCloudSettingsData,
    val message:String = ""
)
