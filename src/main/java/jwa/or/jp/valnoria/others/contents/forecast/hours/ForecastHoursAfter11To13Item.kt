/*
 * Draws one clickable list row for a forecast entry shown without hourly detail: a fixed "---"
 * time cell, the weather icon with the `acc` text pinned to its lower corner, and a title and
 * description taken from string resources. The Row measures at its intrinsic maximum height, so
 * the icon box, which fills that height, grows with the tallest child, usually the two-line text
 * column. The only per-item data read from `viewData` are `forecastIconId` and `acc`.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.textStyle

/**
 * `onClick` fires for a tap anywhere in the row, because `clickable` is applied to the whole Row.
 */
@Composable
fun ForecastHoursAfter11To13Item(viewData: HoursForecastViewModel.After11DayItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 8 dp start padding is counted inside the fixed 40 dp width, leaving 32 dp for the
        // centred placeholder.
        Text(
            text = "---",
            modifier = Modifier
                .width(40.dp)
                .padding(
                    start = 8.dp,
                    top = 4.dp,
                    bottom = 4.dp,
                ),
            style = MaterialTheme.typography.labelMedium.textStyle(),
            textAlign = TextAlign.Center,
        )
        // Max intrinsic width shrinks this box to its widest child, the 45 dp icon, while
        // `fillMaxHeight` takes the row height fixed by `IntrinsicSize.Max`.
        ConstraintLayout(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .fillMaxHeight(),
        ) {
            val (imageRef, accRef) = createRefs()

            // A null content description keeps accessibility services from announcing the icon.
            Image(
                painterResource(viewData.forecastIconId), null,
                modifier = Modifier
                    .width(45.dp)
                    .height(25.dp)
                    .constrainAs(imageRef) {
                        // Linking both top and bottom to the parent centres the 25 dp icon
                        // vertically within the row height.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
            )
            // Overlaps the lower end of the icon.
            Text(
                text = viewData.acc,
                modifier = Modifier.constrainAs(accRef) {
                    end.linkTo(imageRef.end)
                    // The negative margin places the text's bottom 12 dp below the icon's bottom
                    // edge.
                    bottom.linkTo(imageRef.bottom, margin = (-12).dp)
                },
                style = MaterialTheme.typography.labelMedium.textStyle(),
            )
        }
        // `weight(1f)` gives this column all width left after the 40 dp cell and the icon box, so
        // long text wraps here.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.forecast_hours_after_11_to_13_title),
                style = MaterialTheme.typography.labelMedium.textStyle(),
            )
            Text(
                stringResource(R.string.forecast_hours_after_11_to_13_description),
                modifier = Modifier.padding(top = 4.dp),
                style = MaterialTheme.typography.labelMedium.textStyle(),
            )
        }
    }
}
