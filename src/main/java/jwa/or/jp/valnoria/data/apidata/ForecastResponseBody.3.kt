package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ForecastResponseBody(
	// 14-day forecasts
	private val fourteendays: Fourteendays,
):ApiData {
	@Serializable
	class Days {
		@Serializable
		class Entry(
			private val s24: String,
		)
	}
	
	/**
	 * Inside this class, Entry resolves to Fourteendays.Entry, not Days.Entry.
	 */
	@Serializable
	data class Fourteendays(
		@SerialName("weekend_comment")
		val weekendComment: String,
		val entries: List<Entry>,
	) {
		/**
		 * Every field lacks a default, so decoding fails when any key is absent; numeric values
		 * are kept as strings.
		 */
		@Serializable
		data class Entry(
			val dt: String,
			
			val dy: String,
			
			val holy: String,
			
			val wh: String,
			
			val wt: String,
			
			val minT: String,
			
			val maxT: String,
			
			val pDay: String,
			
			val acc: String,
			
			val asf: String,

			val sr: String,
			
			val ss: String,
			
			val weatherEntries: List<WeatherEntry>,
			
			val tempEntries: List<TempEntry>,
		)
	}
}
