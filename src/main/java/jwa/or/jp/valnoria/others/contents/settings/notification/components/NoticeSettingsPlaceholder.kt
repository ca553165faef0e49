/*
 * Declares NoticeSettingsPlaceholder, an empty class with no members or behaviour.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.components

class NoticeSettingsPlaceholder
