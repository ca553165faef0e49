/*
 * Turns each value from an upstream flow, read as BrineVanData?, into one Boolean sent downstream.
 * The Boolean is true only when the current time falls strictly between the parsed start and end.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import jwa.or.jp.valnoria.others.model.data.BrineVanData
import kotlinx.coroutines.flow.FlowCollector

class DaysForecastBooleanCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value of another type throws ClassCastException here, outside the try, so the
        // error reaches the caller.
        val data = value as BrineVanData?
        // True only while the current time lies between the start and end dates
        var res = false
        try {
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm", Locale.JAPAN)
            // If the value is null or the text does not match the pattern, parse throws and the
            // catch leaves res false.
            val endDateTime = LocalDateTime.parse(data?.endDate, formatter)
            val startDateTime = LocalDateTime.parse(data?.startDate, formatter)
            if (LocalDateTime.now().isBefore(endDateTime) &&
                LocalDateTime.now().isAfter(startDateTime)
            ) {
                res = true
            }
        } catch (_: Exception) {
        }
        collector.emit(res)
    }
}
