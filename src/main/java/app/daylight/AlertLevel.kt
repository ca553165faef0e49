package app.daylight

/** The strongest kind of weather alert in force for an area. */
enum class AlertLevel {
    SPECIAL_WARNING,
    WARNING,
    ALERT,
    NONE,
}
