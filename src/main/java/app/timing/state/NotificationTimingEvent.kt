package app.timing.state

/** One-shot events of the timing dialog, pending until the screen consumes them. */
sealed interface NotificationTimingEvent {
    /** OK was pressed: the chosen timings go back to the notification settings. */
    data class SettingCompleted(val timingSettingsPayload: TimingSettingsPayload) : NotificationTimingEvent
}
