/*
 * Background and stroke colours for the billing screen's overview, features, Free and Lite
 * comparison and Q&A sections, grouped in one value.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

/**
 * Every colour defaults to Color.Unspecified, so any one left unset stays unspecified.
 */
data class BillingBackgroundColors(
    val overviewCardStroke: Color = Color.Unspecified,
    val featuresCardStroke: Color = Color.Unspecified,
    val featuresBackground: Color = Color.Unspecified,
    val comparisonFreeHeader: Color = Color.Unspecified,
    val comparisonLiteHeader: Color = Color.Unspecified,
    val comparisonFreeCellBackground: Color = Color.Unspecified,
    val comparisonLiteCellBackground: Color = Color.Unspecified,
    val qaBackground: Color = Color.Unspecified,
    val qaCardBackground: Color = Color.Unspecified,
)
