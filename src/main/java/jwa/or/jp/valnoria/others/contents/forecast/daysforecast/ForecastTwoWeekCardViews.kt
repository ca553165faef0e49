/*
 * Renders a two-week daily forecast card with Jetpack Compose. ForecastTwoWeekCard collects the
 * view model's afterNDaysViewData flow, starting from an empty list, and draws one CustomDays2To13
 * row per entry. Entries from index 5 on are wrapped in AnimatedVisibility and tied to a
 * card-local showAllItems flag, which the show-more button flips. Each row splits its width into
 * four equal columns: date, icon, temperatures, and precipitation with a trailing badge. Rows
 * whose accuracy type is NONE become tappable and expand a RenderCustomDays panel. All UI state
 * lives in remember, and the help and share actions go out through callbacks.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.AppOutlineButton
import jwa.or.jp.valnoria.others.contents.base.AppTextNoPaddingButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.base.verticalMargin8
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.TextStyles
import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.repository.data.ForecastAccuracyType
import jwa.or.jp.valnoria.others.model.repository.data.getDisplayString

/**
 * Draws one day's summary row. When viewData is null, every text falls back to an empty string, so
 * the row still keeps its full height and shape.
 */
@Composable
fun CustomDays2To13(
    viewDataList: List<AfterNDaysViewData>,
    viewData: AfterNDaysViewData?,
    modifier: Modifier = Modifier
) {
    // Each row keeps its own expansion flag. For rows inside a hidden AnimatedVisibility, the
    // content leaves composition once the exit animation ends, so this flag starts again from
    // false when the row is shown again.
    var isExpanded by remember { mutableStateOf(false) }
    // Divider above every row except the first day of the list
    if (!viewData?.forecastData?.day.equals(viewDataList.firstOrNull()?.forecastData?.day)) {
        // The padding sits between height and background, so the 1dp line is drawn inset 8dp from
        // each side.
        Box(modifier = Modifier.fillMaxWidth().height(1.dp).padding(horizontal = 8.dp).background(MaterialTheme.colorScheme.surfaceVariant))
    }

    // Only NONE rows get the click handler, because only they have a detail panel to reveal. The
    // caller's modifier, with its padding, is applied to the summary Row only, not to the outer
    // Column.
    val aModifier = if (viewData?.forecastData?.forecastAccuracyType == ForecastAccuracyType.NONE) {
        modifier.fillMaxWidth().clickable{
            isExpanded = !isExpanded
        }
    }
    else modifier.fillMaxWidth()

    // Stacks the summary row above the optional detail panel so that the panel expands downward.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Row(
            modifier = aModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the four children takes weight 1f. For example, a row 328dp wide after 16dp
            // of padding on each side gives every column 82dp.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = viewData?.forecastData?.day ?: "",
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyles.bodyStyle(MaterialTheme.typography.bodyLarge).copy(fontSize = getNonScaledSp(MaterialTheme.typography.bodyLarge.fontSize))
                )
                // Only the weekday inside the parentheses takes weekColor. When viewData is null,
                // just "()" is shown.
                Text(
                    text = buildAnnotatedString {
                        append("(")
                        if (viewData != null) {
                            withStyle(
                                style = SpanStyle(
                                    color = viewData.weekColor
                                )
                            ) {
                                append(viewData.forecastData.dayOfTheWeek)
                            }
                        }
                        append(")")
                    },
                    style = TextStyles.bodyStyle(MaterialTheme.typography.bodyMedium).copy(fontSize = getNonScaledSp(MaterialTheme.typography.bodyMedium.fontSize))
                )
            }
            // The icon is fixed at 55x33dp and centred. When there is no icon id, an empty Box of
            // the same size keeps the rows aligned.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart ) {
                val imageModifier = Modifier
                    .width(55.dp)
                    .height(33.dp)
                    .align(Alignment.Center)
                viewData?.weatherIconId?.let{
                    Image(painter = painterResource(id = it), contentDescription = null, modifier = imageModifier)
                } ?: run{
                    Box(modifier = imageModifier)
                }
            }
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The temperature column is halved between maximum and minimum, and a missing
                // value becomes an empty string.
                ForecastAfter2DaysMax(text = viewData?.forecastData?.maximumTemperature ?: "", modifier = Modifier.weight(1f))
                ForecastAfter2DaysMin(text = viewData?.forecastData?.minimumTemperature ?: "", modifier = Modifier.weight(1f))
            }
            Row(modifier = Modifier.weight(1f).wrapContentWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.ic_precipitation), contentDescription = null)
                Spacer(modifier = Modifier.size(4.dp))
                // The percent sign is appended even when the chance is missing, so such a row
                // shows just "%".
                Text(text = (viewData?.forecastData?.precipitationChance ?: "") + "%", textAlign = TextAlign.Center, style = TextStyles.bodyStyle(MaterialTheme.typography.bodyLarge).copy(fontSize = getNonScaledSp(MaterialTheme.typography.bodyLarge.fontSize)))
                // The last slot is either the expand or collapse arrow, whose drawable follows
                // isExpanded, or the accuracy badge for the other accuracy types.
                if(viewData?.forecastData?.forecastAccuracyType == ForecastAccuracyType.NONE){
                    Icon(
                        painter = painterResource(id = if(isExpanded) R.drawable.ic_expanded else R.drawable.ic_collapsed),
                        contentDescription = null,
                        modifier = Modifier.weight(1f).animateContentSize(),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }else{
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // The badge is a 24dp square with a 1dp border, centred in its weighted
                        // Box. The text comes from getDisplayString for the accuracy type.
                        Text(
                            text = viewData?.forecastData?.forecastAccuracyType?.getDisplayString() ?: "",
                            modifier = Modifier.size(24.dp).border(1.dp,MaterialTheme.colorScheme.surfaceVariant).align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            style = TextStyles.bodyStyle(MaterialTheme.typography.bodyLarge).copy(fontSize = getNonScaledSp(MaterialTheme.typography.bodyLarge.fontSize))
                        )
                    }
                }
            }
        }
        // The detail panel exists only for NONE rows. AnimatedVisibility slides it in or out
        // whenever the row's click toggles isExpanded.
        if (viewData?.forecastData?.forecastAccuracyType == ForecastAccuracyType.NONE) {
            AnimatedVisibility(visible = isExpanded) {
                Column(modifier = Modifier.padding(horizontal = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    RenderCustomDays(viewData)
                }
            }

        }
    }
}

/**
 * Builds the whole card: a title, the day rows, the optional accuracy-help link, the show-more
 * toggle and the share button.
 */
@Composable
fun ForecastTwoWeekCard(
    viewModel : DaysForecastViewModel,
    onShareButtonClick: () -> Unit,
    onTwoWeekHelpAccButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    AppCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        defaultElevation = AppTheme.tonalElevation.card,
        shadowElevation = 1.dp
    ) {
        // A single flag drives the visibility of the later rows, the help link and the toggle's
        // label, so all three always change together.
        var showAllItems by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column {
                // Because the initial value is an empty list, the first frame shows only the title
                // and the buttons, with no rows.
                val items = viewModel.afterNDaysViewData.collectAsState(initial = listOf())
                Text(
                    text = stringResource(id = R.string.two_week_forecast_title),
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    fontWeight = FontWeight.Bold,
                    style = TextStyles.bodyStyle(MaterialTheme.typography.titleMedium)
                )
                // This shadows the function's modifier parameter, which AppCard has already
                // consumed. Each row receives this padding instead.
                val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                // The first five days are always shown, the rest only when expanded
                items.value.forEachIndexed { index, afterNDaysViewData ->
                    if(index < 5){
                        CustomDays2To13(viewDataList = items.value, viewData = afterNDaysViewData, modifier = modifier)
                    }else{
                        // Each later row has its own AnimatedVisibility. For example, with 14
                        // entries, 5 rows show while collapsed and all 14 show after expanding.
                        AnimatedVisibility(visible = showAllItems) {
                            CustomDays2To13(viewDataList = items.value, viewData = afterNDaysViewData, modifier = modifier)
                        }
                    }
                }
                // The help link appears only in the expanded state, below the full list.
                AnimatedVisibility(visible = showAllItems) {
                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            modifier = Modifier
                                .padding(end = 16.dp, top = 8.dp, bottom = 8.dp)
                                .clickable { onTwoWeekHelpAccButtonClicked() },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_help),
                                contentDescription = null,
                                modifier = Modifier.size(ButtonDefaults.IconSize),
                                tint = AppTheme.colors.primary
                            )
                            // ButtonDefaults sizes make the icon and its gap match Material button
                            // icon metrics.
                            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                            Text(
                                text = stringResource(id = R.string.forecast_accuracy_help),
                                style = TextStyles.labelStyle(MaterialTheme.typography.labelMedium).copy(color = AppTheme.colors.primary, fontSize = 12.sp)
                            )
                        }
                    }
                }
                verticalMargin8()
                // The label and the action both follow showAllItems. The border comes before the
                // padding, so the rounded outline encloses the 32dp by 8dp inset around the text.
                AppTextNoPaddingButton(
                    text = stringResource(id = if (showAllItems) R.string.show_less else R.string.show_more),
                    margin = MarginSize.Medium,
                    onClick = { showAllItems = !showAllItems },
                    modifier = Modifier
                        .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                        .padding(horizontal = 32.dp, vertical = 8.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }
            // The share button sits outside the inner Column, so it stays below the toggle whether
            // or not the list is expanded.
            verticalMargin(8.dp)
            // Centring is applied before the 40dp horizontal padding, so the padding adds to the
            // button's measured width around its content.
            AppOutlineButton(
                text = stringResource(id = R.string.share),
                margin = MarginSize.Medium,
                onClick = onShareButtonClick,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 40.dp),
                drawableId = R.drawable.ic_share
            )
        }
    }
}
