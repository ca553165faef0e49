package ui.city

/** One-shot events of the rain-cloud notification city list. */
sealed interface CityEvent {
    /** A city was chosen. */
    data class CityEventSelected(val cityId: Int) : CityEvent
}
