/*
 * Holds the list shown while picking a city for the daily forecast widget, mixing section headers
 * with selectable city rows, plus a loading flag.
 */
package app.widget

import jwa.or.jp.valnoria.others.model.data.PointData

/**
 * 日別天気予報のWidget都市設定のリスト表示
 */
data class ForecastDaysWidgetConfigUiState(
  val items: List<Item> = listOf(),
  val isLoading: Boolean = false
) {
  sealed interface Item {
    data class SectionHeader(
      val text: String
    ) : Item

    /**
     * Links the row's text to the PointData chosen on selection.
     */
    data class Content(
      val text: String,
      val pointData: PointData
    ) : Item
  }

  /**
   * Overrides the generated toString and prints only items and isLoading.
   */
  override fun toString(): String {
    return "ForecastDaysWidgetConfigCityUiState(items=$items, isLoading=$isLoading)"
  }
}
