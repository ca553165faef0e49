/*
 * Returns a callback that, when invoked, calls the view model's onClickRainCloudTestPush handler.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

fun RainCloudTestPush(receiver: NotificationSettingsViewModel) = { receiver.onClickRainCloudTestPush() }
