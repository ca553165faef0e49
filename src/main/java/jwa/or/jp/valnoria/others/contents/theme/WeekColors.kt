/*
 * Gives the calendar date colors for each weekday, with holidays using Sunday's color.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Stable

/**
 * 日付の色（曜日の色）
 */
object WeekColors {
    @Stable
    val sunday = BrandCompColor.tempMax

    @Stable
    val holyDay = sunday // 祝日は日曜日と基本的に同じ

    @Stable
    val saturday = BrandCompColor.tempMin
}
