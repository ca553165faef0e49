/*
 * Renders a horizontally paged monthly calendar of recorded days, with a header that shows the
 * visible month and arrows to page between months. AchievementCalendar builds a CalendarState that
 * runs from one month before uiState.currentYearMonth up to the month of uiState.today. It reports
 * the visible month through onMonthChanged whenever paging lands on a month other than
 * currentYearMonth. Each cell is drawn by Day from the dayMap entry for its date: recorded runs
 * get a joining band and today gets an outlined circle. While isLoading is true, swiping and both
 * arrow buttons are disabled.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import dailycheck.ui.CalendarUiModel
import dailycheck.CalendarDayUiModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun AchievementCalendar(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    uiState: CalendarUiModel,
    onMonthChanged: (YearMonth) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Remembered once, so the header row and the grid share one weekday order; its first element
    // becomes firstDayOfWeek for the calendar state.
    val daysOfWeek = remember { daysOfWeek() }
    // remember has no key, so todayMonth is fixed at first composition and does not follow later
    // changes to uiState.today; it caps both endMonth and the next arrow.
    val todayMonth = remember { uiState.today.yearMonth }

    val firstDayOfWeek = daysOfWeek.first()
    // Recomputed from currentYearMonth on every recomposition: if currentYearMonth is May,
    // startMonth is April and endMonth is the month of today.
    val startMonth = uiState.currentYearMonth.minusMonths(1)
    val endMonth = todayMonth
    
    val state = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = uiState.currentYearMonth,
        firstDayOfWeek = firstDayOfWeek
    )

    val visibleMonth = state.firstVisibleMonth

    // Keyed on the visible CalendarMonth, so this runs after each page change. On the first
    // composition the visible month equals currentYearMonth and nothing is reported; only a
    // differing month reaches onMonthChanged.
    LaunchedEffect(visibleMonth) {
        if (state.firstVisibleMonth.yearMonth != uiState.currentYearMonth) {
            onMonthChanged(state.firstVisibleMonth.yearMonth)
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MonthHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            isLoading = isLoading,
            month = state.firstVisibleMonth.yearMonth,
            showNextButton = state.firstVisibleMonth.yearMonth < todayMonth,
            onPrevious = { scrollToPreviousMonth(scope, state) },
            onNext = { scrollToNextMonth(scope, state) }
        )

        HorizontalCalendar(
            modifier = modifier,
            state = state,
            userScrollEnabled = !isLoading,
            dayContent = { day ->
                Day(day, uiState.dayMap[day.date] as? CalendarDayUiModel, uiState.today == day.date)
            },
            monthHeader = {
                DaysOfWeekTitle(
                    modifier = Modifier.fillMaxWidth(),
                    daysOfWeek = daysOfWeek
                )
            }
        )
    }
}

/**
 * Runs in the composition's coroutine scope, so the animation is cancelled if the calendar leaves
 * composition; the target is computed from the currently visible month at click time.
 */
private fun scrollToPreviousMonth(scope: CoroutineScope, state: CalendarState) {
    scope.launch {
        state.animateScrollToMonth(state.firstVisibleMonth.yearMonth.previousMonth)
    }
}

private fun scrollToNextMonth(scope: CoroutineScope, state: CalendarState) {
    scope.launch {
        state.animateScrollToMonth(state.firstVisibleMonth.yearMonth.nextMonth)
    }
}

@Composable
private fun Day(day: CalendarDay, dayInfo: CalendarDayUiModel?, isSelected: Boolean) {
    // isStartPoint and isEndPoint choose the band's shape; any entry at all, even with both false,
    // counts as recorded through connect.
    val prev = dayInfo?.isStartPoint == true
    val next = dayInfo?.isEndPoint == true
    val connect = dayInfo != null
    // The selected day (today) keeps the plain text color even when it is recorded. Days whose b()
    // is not DayPosition.MonthDate are drawn at half alpha.
    val textColor = when {
        // Order matters: today is tested before connect, so a recorded today keeps onSurface text
        // on its surface-colored circle instead of onPrimary.
        isSelected -> MaterialTheme.colorScheme.onSurface
        connect -> MaterialTheme.colorScheme.onPrimary
        day.position == DayPosition.MonthDate -> MaterialTheme.colorScheme.onSurface
        else -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // Background band joining consecutive recorded days
        when {
            // Both flags set marks a run of one day, drawn as a lone 26dp circle rather than a
            // band.
            prev && next -> {
                Box(
                    modifier = Modifier
                        .size(26.dp)
                        .background(MaterialTheme.colorScheme.primary, shape = CircleShape)
                        .padding(2.dp),
                )
            }
            // The first day of a run starts 10dp in with a rounded left end and fills to the right
            // edge, so it meets the band in the next cell.
            prev -> {
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth()
                        .height(26.dp)
                        .background(MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(50, 0, 0, 50)),
                )
            }
            // Mirror of the start case: the last day of a run fills from the left edge and ends
            // 10dp short with a rounded right end.
            next -> {
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .fillMaxWidth()
                        .height(26.dp)
                        .background(MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(0, 50, 50, 0)),
                )
            }
            // A recorded day that is neither start nor end is a middle day, drawn as a square
            // full-width strip so neighbouring cells join seamlessly.
            connect ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(26.dp)
                        .background(MaterialTheme.colorScheme.primary)
                        .padding(2.dp)
                )
        }
        // Declared after the band, so Box stacks it above; for today the 1dp inset and border sit
        // inside the same 26dp the band uses.
        Box(
            modifier = Modifier
                .size(26.dp)
                .then(
                    if (isSelected) Modifier
                        .padding(1.dp)
                        .background(MaterialTheme.colorScheme.surface, CircleShape)
                        .border(1.dp, color = MaterialTheme.colorScheme.primary, shape = CircleShape)
                    else Modifier
                )
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = day.date.dayOfMonth.toString(),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        // Drawn last, so the 22dp badge overlays the day number for days marked consecutive.
        if (dayInfo?.isConsecutive == true) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_day_badge),
                contentDescription = null,
                modifier = Modifier.size(22.dp)
            )
        }
    }
}


@Composable
private fun DaysOfWeekTitle(
    modifier: Modifier = Modifier,
    daysOfWeek: List<DayOfWeek>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each label takes weight 1f, so the names share the row equally and line up with the
        // calendar columns.
        daysOfWeek.forEach { dayOfWeek ->
            Text(
                modifier = Modifier.weight(1f),
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun MonthHeader(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    month: YearMonth,
    showNextButton: Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit
) {
    Row(
        modifier = modifier ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shared by both arrows and the spacer, so the title keeps the same width whether or not
        // the next arrow is shown.
        val unitSize = 32.dp

        IconButton(
            modifier = Modifier.size(unitSize),
            enabled = !isLoading,
            onClick = onPrevious,
        ) {
            // A single drawable serves both arrows: rotated 90 degrees here and -90 degrees for
            // the forward arrow.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_drop_down_solid),
                contentDescription = "Back to previous month",
                modifier = Modifier.rotate(90f)
            )
        }
        Text(
            modifier = Modifier.weight(1f),
            text = formatMonthTitle(month),
            color = AppTheme.colors.textColors.onSurfacePrimaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        if (showNextButton) {
            IconButton(
                modifier = Modifier.size(unitSize),
                enabled = !isLoading,
                onClick = onNext,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_drop_down_solid),
                    contentDescription = "Forward to next month",
                    modifier = Modifier.rotate(-90f)
                )
            }
        } else {
            Spacer(modifier = Modifier.size(unitSize))
        }
    }
}

/**
 * The year digits, then "年 ", then the Japanese full month name regardless of device locale; a
 * year of 2024 with March gives "2024年 3月".
 */
private fun formatMonthTitle(month: YearMonth): String {
    return month.year.toString() + "年 " + month.getMonth().getDisplayName(TextStyle.FULL, Locale.JAPAN)
}
