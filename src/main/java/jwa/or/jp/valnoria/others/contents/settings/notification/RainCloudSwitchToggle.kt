/*
 * Returns a callback that, when invoked, forwards the switch toggle to the view model.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

fun RainCloudSwitchToggle(receiver: NotificationSettingsViewModel) = { receiver.onToggleRainCloudSwitch() }
