/*
 * Holds one prebuilt composable lambda that lists four benefit lines. Each line is an
 * AnnotatedString whose key phrase is drawn in the theme's primary color. The lambda has a
 * ColumnScope receiver, so a caller can only invoke it from inside a Column-based container.
 * Inside, it lays out its own nested, padded column of OverviewText items, 16dp apart and aligned
 * to the start edge.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing.subview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

internal object BillingOverviewSingletons {
    // Content of the overview card
    val lambda: @Composable ColumnScope.() -> Unit = {
        Column (
            modifier = Modifier.padding(32.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only the text appended inside withStyle gets the span. The plain appends before and
            // after it stay unstyled, so the line reads as one sentence with only its middle
            // phrase colored.
            OverviewText(
                buildAnnotatedString {
                    append("現在地の")
                    withStyle(SpanStyle(color = AppTheme.colors.primary)) {
                        append("雨雲の接近プッシュ通知")
                    }
                    append("が受け取れる")
                }
            )
            OverviewText(
                buildAnnotatedString {
                    append("天気予報の地点を")
                    withStyle(SpanStyle(color = AppTheme.colors.primary)) {
                        append("20か所登録")
                    }
                    append("できる")
                }
            )
            // Here the span opens the string, so the highlighted phrase comes first and the plain
            // remainder follows.
            OverviewText(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.colors.primary)) {
                        append("広告なし")
                    }
                    append("で快適に使える")
                }
            )
            OverviewText(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.colors.primary)) {
                        append("新しい機能を先行利用")
                    }
                    append("できるアーリーアクセス")
                    // This trailing note keeps the default color but shrinks to 12sp. It is the
                    // only span in the list that changes size rather than color.
                    withStyle(SpanStyle(fontSize = 12.sp)) {
                        append("（適宜リリース）")
                    }
                }
            )
        }
    }
}
