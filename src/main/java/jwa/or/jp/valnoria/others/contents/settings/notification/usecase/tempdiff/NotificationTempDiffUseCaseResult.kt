/*
 * Holds one emission from the temp-diff use cases: a progress flag, the settings state and an
 * optional message.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff

import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData

data class NotificationTempDiffUseCaseResult(
    val progress: Boolean,
    val fcmTempDiffSettingsData: FcmTempDiffSettingsData,
    val message: String = ""
)
