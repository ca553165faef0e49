package jwa.or.jp.valnoria.widget.forecastdays.settings.pref

import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData

/**
 * Prefecture list of the forecast-days widget settings: area headers, each followed by its
 * prefectures.
 */
data class ForecastDaysWidgetConfigPrefUiState(
    val items: List<ForecastDaysWidgetConfigPrefItem> = listOf(),
) {
    sealed interface ForecastDaysWidgetConfigPrefItem {
        data class PrefHeaderItem(val title: String) : ForecastDaysWidgetConfigPrefItem

        data class PrefEntryItem(
            val name: String,
            val prefecture: MapPrefEntryAssetsData,
        ) : ForecastDaysWidgetConfigPrefItem
    }
}
