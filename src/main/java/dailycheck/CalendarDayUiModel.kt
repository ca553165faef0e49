package dailycheck

/**
 * One achieved day of the streak calendar: whether it starts or ends an achieved period, and
 * whether it earned a consecutive-access bonus (drawn as a badge).
 */
data class CalendarDayUiModel(
    val isStartPoint: Boolean,
    val isEndPoint: Boolean,
    val isConsecutive: Boolean,
)
