/*
 * Renders a billing-plan comparison screen in Jetpack Compose: a logo-and-title header, a table
 * contrasting the free tier with the "ライト" tier, and two footnotes. BillingComparison builds the
 * table from one header row of HeaderCell calls and four PricingRow calls separated by dividers.
 * Each PricingRow splits its width 1.5 : 1 : 1 between a feature label and two PricingCell boxes,
 * the same weights as the header row, so the columns line up. The first footnote is an annotated
 * string whose tagged span calls onShowHideAdsSample when tapped. The composables keep no state of
 * their own and redraw from their arguments and theme values.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.settings.billing.BillingTitleLine
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withBodyTextColor
import jwa.or.jp.valnoria.others.contents.theme.withTitleTextColor

/**
 * The only way out of this screen is onShowHideAdsSample, which runs only when a tap lands on the
 * underlined "こちら" span of the first footnote.
 */
@Composable
fun BillingComparison(onShowHideAdsSample: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(vertical = 56.dp, horizontal = 24.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Image(
                painter = painterResource(id = AppResources.DrawableIds.billing_plan_logo),
                contentDescription = null,
            )
            Text(
                text = "で使える機能",
                style = MaterialTheme.typography.titleMedium.withTitleTextColor(),
                fontWeight = FontWeight.Bold,
            )
        }

        BillingTitleLine(modifier = Modifier.padding(top = 16.dp, bottom = 40.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // This empty weighted box reserves the feature-label column so the two header
                // cells sit above the value columns. Its 1.5f weight must match the label weight
                // in PricingRow, or the headers drift off their cells.
                Box(
                    modifier = Modifier.weight(1.5f)
                )
                HeaderCell(
                    modifier = Modifier.weight(1f),
                    title = "無料版",
                    background = AppTheme.colors.billing.freeHeader,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The 2.dp gap mirrors the spacer between cells in PricingRow. For a 352dp-wide
                // row, 350dp is shared by weights 1.5, 1 and 1, giving 150dp for the label and
                // 100dp for each cell in both rows.
                Spacer(
                    modifier = Modifier.size(2.dp)
                )
                HeaderCell(
                    modifier = Modifier.weight(1f),
                    title = "ライト",
                    background = AppTheme.colors.billing.liteHeader,
                    textColor = MaterialTheme.colorScheme.onPrimary,
                )
            }

            HorizontalDivider()

            PricingRow(
                featureText = "現在地の雨雲接近\nPUSH通知",
                freeText = "×",
                liteText = "○",
            )

            HorizontalDivider()

            PricingRow(
                featureText = "天気予報の\n地点登録数",
                freeText = "10",
                liteText = "20",
            )

            HorizontalDivider()

            // The "(※1)" note links this row to the first footnote below, which offers the ad-free
            // sample.
            PricingRow(
                featureText = "広告非表示",
                freeText = "×",
                liteText = "○",
                liteNote = "(※1)",
            )

            HorizontalDivider()

            PricingRow(
                featureText = "新機能への\nアーリーアクセス",
                freeText = "×",
                liteText = "○",
                liteNote = "(※2)",
            )

            HorizontalDivider()
        }
        Spacer(modifier = Modifier.size(8.dp))
        // pushStringAnnotation comes before withStyle and pop after it, so the "here" annotation
        // covers only the characters of "こちら". The tag must match the lookup in the click handler.
        val text = buildAnnotatedString {
            append("※1 広告が非表示になる箇所は")
            pushStringAnnotation(tag = "here", annotation = "here")
            withStyle(
                SpanStyle(
                    textDecoration = TextDecoration.Underline,
                    color = AppTheme.colors.linkText.main
                )
            ) {
                append("こちら")
            }
            pop()
            append("をご確認ください。")
        }
        // The trailing lambda receives the character offset of the tap within text.
        ClickableText(
            text = text,
            style = MaterialTheme.typography.bodySmall.withBodyTextColor(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Passing the same offset as start and end returns only annotations covering that one
            // character. A tap outside "こちら" gets an empty list, firstOrNull yields null, and the
            // callback is skipped.
            text.getStringAnnotations(tag = "here", start = it, end = it).firstOrNull()
                ?.let {
                    onShowHideAdsSample()
                }
        }
        Text(
            text = "※2 アーリーアクセスで利用できる機能は、予告なく提供を終了する場合があります。",
            style = MaterialTheme.typography.bodySmall.withBodyTextColor(),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Fills its weighted slot in the 48dp header row and rounds only the top corners, so the header
 * reads as a tab joined to the cells below. Because copy runs after withTitleTextColor, textColor
 * replaces the theme's title color.
 */
@Composable
fun HeaderCell(
    modifier: Modifier = Modifier,
    title: String,
    background: Color,
    textColor: Color,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(background),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.withTitleTextColor().copy(
                color = textColor,
            ),
        )
    }
}

/**
 * Draws one table value centred at 32sp, passed through getNonScaledSp, over a full-slot
 * background. An optional note sits at the right edge beneath the value.
 */
@Composable
fun PricingCell(
    modifier: Modifier = Modifier,
    text: String,
    note: String? = null,
    background: Color,
    textColor: Color,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(background),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.withTitleTextColor().copy(
                color = textColor,
                fontSize = getNonScaledSp(32.sp)
            ),
        )
        // An empty note is treated like null, and the null check lets note be passed as a non-null
        // String.
        if (!note.isNullOrEmpty()) {
            // The top padding takes titleMedium's font size number as dp, so a 16.sp style gives
            // 16.dp. This pushes the note below the vertical centre and clear of the large value.
            Text(
                text = note,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = MaterialTheme.typography.titleMedium.fontSize.value.dp, end = 8.dp),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = textColor,
                    fontSize = getNonScaledSp(MaterialTheme.typography.labelSmall.fontSize)
                ),
            )
        }
    }
}

/**
 * Lays out one comparison row at a fixed 96dp height. The PricingCell boxes use fillMaxSize, so
 * their backgrounds fill that full height. The free value gets a fixed grey, and the lite value
 * reuses the lite header color so it matches its column.
 */
@Composable
fun PricingRow(
    featureText: String,
    freeText: String,
    liteText: String,
    freeNote: String? = null,
    liteNote: String? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Line breaks inside featureText, such as "天気予報の\n地点登録数", are what make the two-line
        // labels. The size is titleMedium's, passed through getNonScaledSp.
        Text(
            text = featureText,
            modifier = Modifier.weight(1.5f),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.withTitleTextColor().copy(
                fontSize = getNonScaledSp(MaterialTheme.typography.titleMedium.fontSize),
            ),
        )
        PricingCell(
            modifier = Modifier.weight(1f),
            text = freeText,
            note = freeNote,
            background = AppTheme.colors.billing.freeCell,
            textColor = Color(0xFF949494)
        )
        // This 2.dp spacer must stay in step with the one in the header row of BillingComparison
        // to keep the columns aligned.
        Spacer(
            modifier = Modifier.size(2.dp)
        )
        PricingCell(
            modifier = Modifier.weight(1f),
            text = liteText,
            note = liteNote,
            background = AppTheme.colors.billing.liteCell,
            textColor = AppTheme.colors.billing.liteHeader
        )
    }
}
