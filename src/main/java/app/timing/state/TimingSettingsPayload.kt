package app.timing.state

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType

/** The delivery timings chosen in the timing dialog, for one forecast notification frame. */
data class TimingSettingsPayload(
    val isDeliveryMorning: Boolean,
    val isDeliveryAfternoon: Boolean,
    val isDeliveryEvening: Boolean,
    val isDeliveryNight: Boolean,
    val targetNotificationFrameType: NotificationForecastFrameType,
)
