/*
 * Holds seven named colors for the bonus card, the achievement dialog and an information bar; each
 * defaults to Color.Unspecified, so a theme needs to set only the ones it uses.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

data class DailyWeatherCheckColors(
    val todayBonusCardBackground: Color = Color.Unspecified,
    val todayBonusAchievementHighlightText: Color = Color.Unspecified,
    val todayBonusStatusTimeText: Color = Color.Unspecified,
    val achievementStatusDialogHighlightText: Color = Color.Unspecified,
    val informationBarBackground: Color = Color.Unspecified,
    val informationBarBorder: Color = Color.Unspecified,
    val informationBarText: Color = Color.Unspecified
)
