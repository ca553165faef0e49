/*
 * Ties each widget kind to a fixed string; from turns that string back into its entry.
 */
package jwa.or.jp.valnoria.others.model.data

enum class WidgetType(val rawValue: String) {
    ARTICLE_LIST("article_list"),
    HOURLY_TEMPERATURE_GRAPH("hourly_temperature_graph"),
    CURRENT_WEATHER_INFORMATION("current_weather_information");

    companion object {
        fun from(rawValue: String): WidgetType {
            // Matching is exact and case-sensitive; any unknown string throws.
            return entries.firstOrNull { it.rawValue == rawValue }
                ?: throw IllegalArgumentException("Unknown widget type: $rawValue")
        }
    }
}
