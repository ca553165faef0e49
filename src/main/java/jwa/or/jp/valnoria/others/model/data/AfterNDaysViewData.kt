/*
 * Pairs one daily entry of the two-week forecast with the color, optional icon drawable, icon
 * resource id and a percent-visibility flag used to show it.
 */
package jwa.or.jp.valnoria.others.model.data

import android.graphics.drawable.Drawable

import androidx.compose.ui.graphics.Color

import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel

data class AfterNDaysViewData(
	val weekColor: Color,
	val forecastData: TwoWeekWeatherForecastModel.DailyModel,
	val weatherIconDrawable: Drawable?,
	val isVisiblePercent: Boolean = false,
	val weatherIconId: Int,
)
