/*
 * Composable text pieces for a forecast screen, each wrapping Material Text with a fixed style.
 * Maximum temperatures take the brand primary color and minimums the secondary. The today/tomorrow
 * max and min pieces each emit two sibling Text nodes, the number and then a smaller ℃ sign, so
 * the caller's parent layout decides how they line up.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.TextStyles

/**
 * Overrides the label size with a fixed 10.sp. Background comes before padding in the chain, so
 * the surfaceVariant fill also covers the 8.dp side padding.
 */
@Composable
fun ForecastTodayTomorrowDiffTemp(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = TextStyles.withColor(MaterialTheme.typography.labelMedium).copy(
            fontSize = 10.sp
        ),
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(
                horizontal = 8.dp,
                vertical = 0.dp
            ),
    )
}

/**
 * fillMaxSize picks the sizes: true gives 26.sp number and 12.sp unit, false gives 13.sp and 8.sp.
 * The same modifier goes to both Text nodes, so anything in it applies twice.
 */
@Composable
fun ForecastTodayTomorrowMax(text: String, fillMaxSize: Boolean = true, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleLarge.copy(
            color = BrandCompColorsTheme.getColors().primary,
            fontSize = if (fillMaxSize) 26.sp else 13.sp,
        ),
        modifier = modifier
    )
    // The unit is its own Text so it can be smaller than the number.
    Text(
        text = "℃",
        style = MaterialTheme.typography.titleSmall.copy(
            color = BrandCompColorsTheme.getColors().primary,
            fontSize = if (fillMaxSize) 12.sp else 8.sp,
        ),
        modifier = modifier
    )
}

/**
 * Same as ForecastTodayTomorrowMax, but uses the secondary color.
 */
@Composable
fun ForecastTodayTomorrowMin(text: String, fillMaxSize: Boolean = true, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleLarge.copy(
            color = BrandCompColorsTheme.getColors().secondary,
            fontSize = if (fillMaxSize) 26.sp else 13.sp,
        ),
        modifier = modifier
    )
    Text(
        text = "℃",
        style = MaterialTheme.typography.titleSmall.copy(
            color = BrandCompColorsTheme.getColors().secondary,
            fontSize = if (fillMaxSize) 12.sp else 8.sp,
        ),
        modifier = modifier
    )
}

/**
 * The color comes from TextStyles.withColor. The titleLarge size is passed through getNonScaledSp.
 */
@Composable
fun ForecastTodayTomorrowText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = TextStyles.withColor(MaterialTheme.typography.titleLarge).copy(
            fontSize = MaterialTheme.typography.titleLarge.fontSize.getNonScaledSp() ),
        modifier = modifier
    )
}

/**
 * modifier has no default, so every caller must pass one. The bodyLarge size goes through
 * getNonScaledSp.
 */
@Composable
fun ForecastAfter2DaysMax(text: String, modifier: Modifier) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = BrandCompColorsTheme.getColors().primary,
            fontSize = MaterialTheme.typography.bodyLarge.fontSize.getNonScaledSp() ),
        modifier = modifier,
        textAlign = TextAlign.Center
    )
}

/**
 * The minimum counterpart of ForecastAfter2DaysMax, differing only in the secondary color.
 */
@Composable
fun ForecastAfter2DaysMin(text: String, modifier: Modifier) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = BrandCompColorsTheme.getColors().secondary,
            fontSize = MaterialTheme.typography.bodyLarge.fontSize.getNonScaledSp() ),
        modifier = modifier,
        textAlign = TextAlign.Center
    )
}
