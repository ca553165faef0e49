/*
 * Groups cities by area, each with a checked flag, and carries a callback that receives the chosen
 * city's jisCode; defaults are empty and no-op.
 */
package city

/**
 * CityScreen に渡すUI状態モデル。
 */
data class CityScreenUiState(
    val items: List<AreaItem> = emptyList(),
    val onCitySelected: (jisCode: Int) -> Unit = {},
) {
    data class AreaItem(
        val areaName: String,
        val cities: List<CityItem>,
    )

    data class CityItem(
        val jisCode: Int,
        val cityName: String,
        val isChecked: Boolean,
    )
}
