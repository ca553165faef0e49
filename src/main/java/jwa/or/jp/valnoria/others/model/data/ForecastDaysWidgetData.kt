/*
 * Bundles what a multi-day forecast widget shows: a type string, per-day Entry rows with a
 * drawable icon resource and text fields, and a Property identifying the point.
 */
package jwa.or.jp.valnoria.others.model.data

import androidx.annotation.DrawableRes

data class ForecastDaysWidgetData(val dataType: String, val entryList: List<Entry>, val property: Property) {
    data class Entry(
            val date: String,
            val youbi: String,
            @DrawableRes val weatherIconRes: Int,
            val maxTemp: String,
            val minTemp: String,
            val pDay: String
    )

    data class Property(
            val jisCode: Int,
            val jisName: String
    )
}
