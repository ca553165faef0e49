/*
 * Draws the contents of a Glance forecast widget: a point label with a pin icon, and a column for
 * one day showing the date, weather icon, high and low temperatures and chance of precipitation.
 * Both composables get their text style and icon size from two private helpers that read the
 * widget's current height from LocalSize. So the same layout shrinks its fonts and icons when the
 * widget is shorter than 57dp. Every text shown comes ready-formatted from ForecastWidgetEntry or
 * the caller, and nothing here formats values.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.unit.ColorProvider
import jwa.or.jp.valnoria.others.contents.theme.ThemeColors
import jwa.or.jp.valnoria.others.contents.theme.maxTempColor
import jwa.or.jp.valnoria.others.contents.theme.minTempColor
import jp.valnoria.widget.R
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import jwa.or.jp.valnoria.widget.glance.WidgetTypography
import jwa.or.jp.valnoria.widget.glance.applyTitleStyle

/**
 * Shows the point name after a pin icon tinted with the theme's onSurfaceVariant colour. The
 * caller's modifier goes on the Row, so the caller controls where the pair sits and how wide it
 * is.
 */
@Composable
fun ForecastPointText(
    modifier: GlanceModifier = GlanceModifier,
    point: String,
) {
    Row(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Image(
            provider = androidx.glance.ImageProvider(R.drawable.ic_point),
            contentDescription = null,
            modifier = GlanceModifier.size(responsiveIconSize()),
            colorFilter = androidx.glance.ColorFilter.tint(AppWidgetTheme.colors.onSurfaceVariant),
        )
        // maxLines = 1 keeps a long point name on one line. The 2dp start padding keeps the text
        // clear of the icon.
        Text(
            text = point,
            modifier = GlanceModifier.padding(start = 2.dp),
            style = responsiveWidgetTypography().body.applyTitleStyle(),
            maxLines = 1,
        )
    }
}

/**
 * Shows one day's cell from a single entry and lays out four rows from top to bottom: date, icon,
 * temperatures, precipitation.
 */
@Composable
fun ForecastWidgetContent(
    modifier: GlanceModifier = GlanceModifier,
    entry: ForecastWidgetEntry,
) {
    // The typography is resolved once and shared by every text below, so all of them switch to
    // compact sizes at the same height.
    val prefs = responsiveWidgetTypography()
    
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Text(
            text = entry.dateText,
            style = prefs.body.applyTitleStyle()
        )
        
        // defaultWeight gives the weather icon whatever height is left after the text rows, so the
        // icon grows and shrinks with the cell.
        Image(
            provider = androidx.glance.ImageProvider(entry.weatherIconResId),
            contentDescription = null,
            modifier = GlanceModifier.defaultWeight()
        )
        
        Row(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
            modifier = GlanceModifier.fillMaxWidth()
        ) {
            // The high and low temperatures take their colours from ThemeColors rather than
            // AppWidgetTheme. The low temperature carries 2dp horizontal padding to keep the two
            // values apart.
            Text(
                text = entry.maxTemp,
                style = prefs.body.copy(
                    color = ColorProvider(ThemeColors.instance.maxTempColor),
                    textAlign = TextAlign.Center
                ),
                maxLines = 1
            )
            Text(
                text = entry.minTemp,
                style = prefs.body.copy(
                    color = ColorProvider(ThemeColors.instance.minTempColor),
                    textAlign = TextAlign.Center
                ),
                maxLines = 1,
                modifier = GlanceModifier.padding(horizontal = 2.dp)
            )
        }
        
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the pin icon, the precipitation icon has no colour filter, so it is drawn in
            // the drawable's own colours.
            Image(
                provider = androidx.glance.ImageProvider(R.drawable.ic_precipitation),
                contentDescription = null,
                modifier = GlanceModifier.size(responsiveIconSize())
            )
            Text(
                text = entry.precipitation,
                style = prefs.body.applyTitleStyle().copy(
                    textAlign = TextAlign.Center
                ),
                maxLines = 1,
                modifier = GlanceModifier.padding(horizontal = 2.dp)
            )
        }
    }
}

/**
 * The compact check uses a strict less-than. A widget 50dp tall gets 10sp titles and 8sp body
 * text, while one exactly 57dp tall keeps the theme's sizes.
 */
@Composable
private fun responsiveWidgetTypography(): WidgetTypography {
    val size = androidx.glance.LocalSize.current
    // Short widgets get fixed smaller font sizes; otherwise the theme's sizes apply
    val shouldUseCompact = size.height < 57.dp
    
    val titleSize = if (shouldUseCompact) 10.sp else AppWidgetTheme.typography.title.fontSize
    val bodySize = if (shouldUseCompact) 8.sp else AppWidgetTheme.typography.body.fontSize
    
    return WidgetTypography(
        title = AppWidgetTheme.typography.title.copy(fontSize = titleSize),
        body = AppWidgetTheme.typography.body.copy(fontSize = bodySize)
    )
}

/**
 * Uses the same 57dp threshold as responsiveWidgetTypography, so icons and text shrink together;
 * change both together. Example: 40dp height gives 10dp icons, 60dp gives 12dp.
 */
@Composable
private fun responsiveIconSize() = if (androidx.glance.LocalSize.current.height < 57.dp) {
    10.dp
} else {
    12.dp
}
