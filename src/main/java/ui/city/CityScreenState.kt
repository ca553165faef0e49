package ui.city

/**
 * The rain-cloud notification city list: the areas of the chosen prefecture with their cities,
 * and the action that a tap on a city runs.
 */
data class CityScreenState(
    val items: List<AreaItem> = emptyList(),
    val onCitySelected: (Int) -> Unit,
) {
    data class AreaItem(val areaName: String, val cities: List<CityItem>)

    data class CityItem(val jisCode: Int, val cityName: String, val isChecked: Boolean)
}
