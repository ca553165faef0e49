/*
 * Holds the displayed month, today's date and an untyped per-day map.
 */
package dailycheck.ui

import java.time.LocalDate
import java.time.YearMonth

data class CalendarUiModel(
    val currentYearMonth: YearMonth,
    val today: LocalDate,
    val dayMap: Map<*, *> = emptyMap<Any, Any>(),
)
