/*
 * Draws a one-month calendar in Compose: a header with two icon buttons around a year and month
 * title, a row of weekday labels with a divider, then a 6 by 7 grid of day cells. Grid calls a
 * content lambda once for each row and column pair. CalendarView uses that lambda to turn each
 * position into a day number, using the weekday of the 1st as an offset. Positions inside the
 * month become tappable cells that report the day through onDayClick. The others are left blank.
 * WeekDays and the grid both treat column 0 as Sunday and column 6 as Saturday, so their colours
 * line up.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import java.time.LocalDate

@Composable
fun CalendarView(year: Int, month: Int, onDayClick: (Int) -> Unit) {
    // lengthOfMonth accounts for leap years, so February 2024 gives 29. DayOfWeek.value runs from
    // 1 for Monday to 7 for Sunday, so taking it modulo 7 turns Sunday into 0 and leaves Monday at
    // 1. A month outside 1..12 makes LocalDate.of throw.
    val daysInMonth = LocalDate.of(year, month, 1).lengthOfMonth()
    // Column offset of the 1st day, with Sunday as 0
    val firstDayOfWeek = LocalDate.of(year, month, 1).dayOfWeek.value % 7

    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = {},
            ) { Icon(Icons.Filled.Add, contentDescription = "Previous") }
            // Weight 1 lets the title fill the width left between the two buttons, which keeps it
            // centred between them.
            Text(
                text = "$year 年 $month 月",
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,

                )
            IconButton(
                onClick = {}
            ) { Icon(Icons.Filled.ThumbUp, contentDescription = "Next") }

        }
        // WeekDays places both its label row and its divider directly into this Column.
        WeekDays()

        // 42 cells cover the worst case: a 31-day month starting on Saturday (offset 6) reaches
        // cell 36, which is in the sixth row.
        Grid(
            rows = 6,
            columns = 7
        ) { row, column ->
            val day = (row * 7 + column) - firstDayOfWeek + 1
            // If the 1st falls on a Wednesday (offset 3), row 0, column 3 gives 0 + 3 - 3 + 1 = 1.
            // Row 0, column 0 gives -2, which becomes a blank Spacer.
            if (day in 1..daysInMonth) {
                // clickable comes before padding, so the whole 80dp cell, padding included,
                // responds to taps.
                Column(
                    modifier = Modifier
                        .height(80.dp)
                        .weight(1f)
                        .clickable { onDayClick(day) }
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // These are the same colours WeekDays gives the matching column header.
                    Text(
                        text = "$day",
                        color = when (column) {
                            0 -> Color.Red
                            6 -> Color.Blue
                            else -> Color.Black
                        },
                        fontSize = 16.sp
                    )
                    // Each image has weight 1 in this inner Column, so the three share the cell's
                    // remaining height equally.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.calendar_image_01),
                            contentDescription = "01",
                            modifier = Modifier.weight(1f)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.calendar_image_02),
                            contentDescription = "02",
                            modifier = Modifier.weight(1f),
                        )
                        Image(
                            painter = painterResource(id = R.drawable.calendar_image_03),
                            contentDescription = "03",
                            modifier = Modifier.weight(1f),
                        )

                    }
                }
            } else {
                // A blank Spacer keeps later days in their correct weekday columns.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Calls content in row-major order, all columns of row 0 first. Each row is a full-width Row with
 * SpaceBetween spacing. A zero row or column count draws nothing.
 */
@Composable
fun Grid(
    modifier: Modifier = Modifier,
    rows: Int,
    columns: Int,
    content: @Composable (Int, Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        (0 until rows).forEach { rowIndex ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                (0 until columns).forEach { columnIndex ->
                    content(rowIndex, columnIndex)
                }
            }
        }
    }
}

@Composable
fun WeekDays() {
    // The labels are in Sunday-first order, so index 0 lines up with grid column 0.
    val weekDays = listOf("日", "月", "火", "水", "木", "金", "土")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        weekDays.forEachIndexed { index, day ->
            Text(
                text = day,
                modifier = Modifier.weight(1f),
                color = when (index) {
                    0 -> Color.Red
                    6 -> Color.Blue
                    else -> Color.Black
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
    // The divider is a sibling of the Row rather than a child, so it sits below the labels in the
    // caller's layout.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        color = Color.LightGray
    )
}
