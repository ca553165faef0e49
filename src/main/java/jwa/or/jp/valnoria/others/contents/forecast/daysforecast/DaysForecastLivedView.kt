/*
 * Shows a card with the latest live observation summary from DaysForecastViewModel: a timestamp
 * header, then temperature with its change from the previous day, precipitation and wind on the
 * left, and a radar image on the right. DaysForecastLivedCard reads the view model's
 * amedasLiveSummary state once and passes its text fields down, with each field falling back to an
 * empty string while the summary is null. The precipitation and wind rows go through the private
 * TempoLabel helper, and the temperature row is laid out inline because it needs baseline
 * alignment and a coloured difference value. The whole inner column handles taps through
 * onHeaderRootClicked, so tapping anywhere on the card's content calls back to the caller.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.TextStyles

/**
 * Is stateless apart from the collected summary; the caller owns navigation through
 * onHeaderRootClicked and can size the card through modifier, which is extended with fillMaxWidth.
 */
@Composable
fun DaysForecastLivedCard(
    viewModel: DaysForecastViewModel,
    onHeaderRootClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card's default elevation comes from the theme, while the 1.dp borderWidth value is what
    // the card receives as its shadow elevation.
    val elevation = AppTheme.tonalElevation.cardElevation
    val shape = RoundedCornerShape(4.dp)
    val borderWidth = 1.dp

    AppCard(
        modifier = modifier
            .fillMaxWidth(),
        defaultElevation = elevation,
        shadowElevation = borderWidth,
        shape = shape,
    ) {
        // day date title.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onHeaderRootClicked)
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // collectAsState turns amedasLiveSummary into Compose state, so the whole column
            // recomposes each time a new summary arrives; until one does, summary is null and
            // every text below shows its fallback.
            val summary by viewModel.amedasLiveSummary.collectAsState()

            // With no summary the header still renders, as just the " 現在" suffix.
            val dateTime = summary?.dateTime ?: ""

            Text(
                dateTime + " 現在",
                fontWeight = FontWeight.Bold,
                style = TextStyles.emphasisStyle(MaterialTheme.typography.titleMedium)
            )

            // 本日下部区域:左:LIVE情報、右:レーダー画像
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // left :LIVE情報
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // 気温の羅列
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // The label's size goes through getNonScaledSp, while the value next to it
                        // uses a fixed 24.sp, so the two sizes are set in different ways.
                        Text(
                            "気温　",
                            maxLines = 1,
                            style = TextStyles.labelStyle(MaterialTheme.typography.labelMedium).copy(fontSize = getNonScaledSp(MaterialTheme.typography.labelMedium.fontSize))
                        )

                        // Both children use alignByBaseline, which overrides the Bottom alignment,
                        // so the 24.sp number and the 12.sp unit sign share one text baseline
                        // instead of their box bottoms.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom
                        ) {

                            val temperature = summary?.temperature ?: ""

                            Text(
                                text = temperature,
                                modifier = Modifier.alignByBaseline(),
                                maxLines = 1,
                                style = TextStyles.titleStyle(MaterialTheme.typography.titleLarge).copy(
                                    fontSize = 24.sp,
                                ),
                            )

                            // 単位表示
                            Text(
                                "℃",
                                modifier = Modifier.alignByBaseline(),
                                maxLines = 1,
                                style = TextStyles.emphasisStyle(MaterialTheme.typography.titleSmall).copy(
                                    fontSize = 12.sp,
                                ),
                            )

                        }

                        Column(
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "前日差",
                                maxLines = 1,
                                style = TextStyles.labelStyle(MaterialTheme.typography.labelLarge).copy(
                                    fontSize = getNonScaledSp(10.sp)
                                )
                            )
                            // Normalises the raw difference text before display: positive numbers
                            // gain a "+", and an empty value becomes "---". For example "1.2"
                            // becomes "+1.2", "" becomes "---", while "-0.5", "0.0" and "---" pass
                            // through unchanged.
                            var difference = summary?.temperatureDifference ?: ""
                            if (difference != "---" && difference != "0.0" && !difference.startsWith("-")) {
                                difference = if (difference.isNotEmpty()) "+" + difference else "---"
                            }
                            Text(
                                difference,
                                maxLines = 1,
                                style = when {
                                    // The colour follows the prefix added above: "+1.2" uses the
                                    // positive colour, "-0.5" the negative colour, and "0.0" or
                                    // "---" the plain style.
                                    difference.startsWith("+") -> TextStyles.titleStyle(
                                        MaterialTheme.typography.titleLarge
                                    ).copy(
                                        color = BrandCompColorsTheme.colors.positive,
                                        fontSize = 10.sp,
                                    )

                                    // The `!= "---"` check is needed because "---" also starts
                                    // with "-"; without it the placeholder would be drawn in the
                                    // negative colour.
                                    difference.startsWith("-") && difference != "---" -> TextStyles.titleStyle(
                                        MaterialTheme.typography.titleLarge
                                    ).copy(
                                        color = BrandCompColorsTheme.colors.negative,
                                        fontSize = 10.sp,
                                    )

                                    else -> TextStyles.titleStyle(MaterialTheme.typography.titleLarge)
                                        .copy(
                                            fontSize = 10.sp,
                                        )
                                }
                            )
                        }
                    }

                    // 降水情報
                    TempoLabel(
                        "降水量",
                        summary?.precipitation ?: "",
                        "mm"
                    )

                    // 風向・風速
                    TempoLabel(
                        "風　　",
                        (summary?.windDirection ?: ""
                            ) + " " + (summary?.windSpeed ?: ""
                        ),
                        "m/s"
                    )
                }

                // Keeps at least 32.dp between the text column and the image, on top of the
                // SpaceAround distribution of the row.
                Spacer(modifier = Modifier.size(32.dp))

                // right: レーダー画像
                val url =
                    "https://static.radar-images.example/static-images/radar/recent/pref-${summary?.prefectureId}-middle.jpg"
                // The image address is built from summary's prefectureId, so a new prefecture in
                // the summary loads a different image. aspectRatio 1280/960 (4:3) sets the height
                // from the width the row leaves, and the surfaceVariant background is what shows
                // wherever the image is not drawn.
                AsyncImage(
                    url,
                    null,
                    modifier = Modifier
                        .aspectRatio(1280f / 960f)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                )
            }
        }
    }

}

/**
 * ラベル・値・単位を一行に並べて表示する。
 */
@Composable
private fun TempoLabel(label: String, value: String, unit: String) {
    // Used for precipitation and wind; the wind value joins direction and speed with a space, so
    // "北" and "3.2" give "北 3.2", and a null summary gives a single space.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sized the same way as the temperature label, so all three label rows line up visually.
        Text(
            label,
            maxLines = 1,
            style = TextStyles.labelStyle(MaterialTheme.typography.labelMedium).copy(fontSize = getNonScaledSp(MaterialTheme.typography.labelMedium.fontSize))
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Unlike the temperature row, value and unit here are not baseline-aligned: the 14.sp
            // value and 12.sp unit sit on the row's Bottom alignment, and both are limited to one
            // line.
            Text(
                text = value,
                maxLines = 1,
                style = TextStyles.titleStyle(MaterialTheme.typography.titleMedium).copy(
                    fontSize = 14.sp,
                ),
            )

            Text(
                text = unit,
                maxLines = 1,
                style = TextStyles.titleStyle(MaterialTheme.typography.titleMedium).copy(
                    fontSize = 12.sp,
                )
            )
        }
    }
}
