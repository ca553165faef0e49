/*
 * Returns a callback that, when invoked, calls the view model's city-change handler.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

fun RainCloudChangeCity(receiver: NotificationSettingsViewModel) = { receiver.onClickRainCloudChangeCity() }
