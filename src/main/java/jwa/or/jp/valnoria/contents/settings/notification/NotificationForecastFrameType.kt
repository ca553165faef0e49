/*
 * Frame kinds for forecast notifications; UNDEFINED_ERROR is the default navigation argument.
 */
package jwa.or.jp.valnoria.contents.settings.notification

enum class NotificationForecastFrameType {
    UNDEFINED_ERROR,
    PREMIUM_NONE,
    PREMIUM_01,
    PREMIUM_02
}
