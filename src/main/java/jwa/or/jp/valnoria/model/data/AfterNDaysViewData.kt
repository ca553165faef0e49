/*
 * Display data for one After2To13DaysEntry forecast; only forecastData is required, the color and
 * icon default from resources, and the percent starts hidden.
 */
package jwa.or.jp.valnoria.model.data

import android.graphics.drawable.Drawable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.util.Utils

data class AfterNDaysViewData(
    val weekColor: Int = Utils.getColorResource(R.color.text_color_black),
    val forecastData: ForecastData4Days.After2To13DaysEntry,
    val weatherIconDrawable: Drawable = Utils.getDrawableResource(R.drawable.week_no_data)!!,
    val isVisiblePercent: Boolean = false
)
