/*
 * Bundles one today/tomorrow forecast entry with its display color, icon and percent visibility.
 */
package jwa.or.jp.valnoria.model.data

import android.graphics.drawable.Drawable

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.util.Utils

/**
 * Only forecastData is required; omitted defaults call Utils again at each construction.
 */
data class TodayAndTomorrowViewData(

    val weekColor: Int = Utils.getColorResource(R.color.text_color_black),
    val forecastData: ForecastData4Days.TodayTomorrowEntry,
    val weatherIconDrawable: Drawable = Utils.getDrawableResource(R.color.trans)!!,
    val isVisibleAmPercent: Boolean = false,
    val isVisiblePmPercent: Boolean = false

)
