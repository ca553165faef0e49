/*
 * Renders a billing question-and-answer screen: a heading row, a divider, three question cards and
 * two underlined text links, each link handing the tap to a caller-supplied callback. BillingQA
 * holds no state of its own; every action leaves through its four lambda parameters. Each card is
 * drawn by QACard, which lays out a fixed question row and an answer row whose content the caller
 * supplies as a composable slot. Two answers are annotated strings in which only the underlined
 * word carries a "here" annotation. ClickableText turns a tap into a character offset, and the
 * matching callback fires only when that offset falls inside the annotated span.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.settings.billing.BillingTitleLine
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.fromTypography

/**
 * Each callback runs only in response to a tap, never during composition, so callers may navigate
 * or open sheets from them directly.
 */
@Composable
fun BillingQA(
    onShowHideAdsSample: () -> Unit,
    onShowHowToCancel: () -> Unit,
    onShowFAQ: () -> Unit,
    onShowAboutSubscription: () -> Unit,
) {
    // The background comes before the padding in the modifier chain, so the colour also fills the
    // 16dp and 56dp padded margins. Every child is separated by 16dp.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.billingBackgroundColors.qaBackground)
            .padding(horizontal = 16.dp, vertical = 56.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // よくある質問
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // heading text to be announced alone.
            Image(
                painter = painterResource(AppResources.DrawableIds.faqTitleIcon),
                contentDescription = null,
            )
            Text(
                text = "よくある質問",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.fromTypography()
            )
        }

        // The bottom padding adds to the column's 16dp spacing, so the first card sits 32dp below
        // the divider.
        BillingTitleLine(modifier = Modifier.padding(bottom = 16.dp))

        // Q1
        QACard(
            qText = "「tenki.jpライト」とはどんなサービスですか？",
            aContent = BillingQALambdas.content
        )

        // Q2
        val hideAdsContent = buildAnnotatedString {
            append("広告が消える範囲については")

            // Every character appended from here until pop() carries the "here" tag, and that
            // range is what the tap handler below searches.
            pushStringAnnotation(
                tag =  "here",
                annotation = "here",
            )
            // This style only makes the link look tappable; clickability comes solely from the
            // annotation range.
            withStyle(style = SpanStyle(
                color = AppTheme.colors.brand.primary,
                textDecoration = TextDecoration.Underline,
            )){
                append("こちら")
            }
            pop()
            // This text is appended after pop(), so taps on it find no annotation and do nothing.
            append("の範囲となっています。これらの画面以外（アプリ内ブラウザで表示されている画面等）にある広告については、tenki.jpライト加入中でも表示されるものがあります。\n" +
                    "また、アプリ起動時にお客様がtenki.jpライトに加入しているかどうかのシステム的な確認処理をしているため、通信状況によっては、瞬間的に広告が表示される場合があります。ご容赦ください。")
        }
        QACard(qText = "「tenki.jpライト」に申し込んでも広告が残っています") {
            // The offset is a character index into hideAdsContent, and start = end = offset
            // returns only annotations covering that one character. A tap on the first character
            // (offset 0) yields an empty list, so firstOrNull is null and no callback runs.
            ClickableText(
                text = hideAdsContent,
                style = MaterialTheme.typography.bodyLarge.fromTypography()
            ) { offset ->
                hideAdsContent.getStringAnnotations(
                    tag = "here",
                    start = offset,
                    end = offset,
                ).firstOrNull()?.let {
                    onShowHideAdsSample()
                }
            }
        }

        // Q3
        val howToCancelContent = buildAnnotatedString {
            append("tenki.jpライトの契約はAppStoreやGooglePlayの契約システムを用いて決済を行っております。解約の手続きはAppStoreやGooglePlayからの操作が必要です。アプリの削除のみでは解約とはなりませんのでご注意ください。\n" +
                    "解約の操作については")

            // The "here" tag is reused without conflict because each handler queries only its own
            // string.
            pushStringAnnotation(tag = "here", annotation = "here")
            withStyle(
                style = SpanStyle(
                    color = AppTheme.colors.brand.primary,
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append("こちら")
            }
            pop()
            append("もご確認ください。")
        }
        QACard(qText = "「tenki.jpライト」の解約方法は？") {
            // This follows the same offset lookup as the previous card, except that a hit on the
            // annotated word calls onShowHowToCancel instead.
            ClickableText(
                text = howToCancelContent,
                style = MaterialTheme.typography.bodyLarge.fromTypography()
            ) { offset ->
                howToCancelContent.getStringAnnotations(
                    tag = "here",
                    start = offset,
                    end = offset,
                ).firstOrNull()?.let {
                    onShowHowToCancel()
                }
            }

        }

        // The spacer sits between two 16dp gaps, which puts 48dp between the last card and the
        // first link.
        Spacer(modifier = Modifier
            .size(16.dp))

        // Here the whole Text is clickable, unlike the card links, where only the annotated word
        // reacts.
        Text(
            text = "よくある質問を確認する",
            modifier = Modifier.clickable {
                onShowFAQ()
            },
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.bodyLarge
                .fromTypography()
                .copy(
                    color = AppTheme.colors.brand.primary
                )
        )

        Text(
            text = "定期購入について",
            modifier = Modifier.clickable {
                onShowAboutSubscription()
            },
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.bodyLarge.fromTypography().copy(
                color = AppTheme.colors.brand.primary
            )
        )
    }
}

/**
 * Draws a rounded card with a bold question row and an answer row, filling the answer row by
 * calling aContent. The card passes no click handling or state into aContent.
 */
@Composable
fun QACard(
    qText: String,
    aContent: @Composable () -> Unit,
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.billingBackgroundColors.qaCardBackground
        )
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // Q
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(AppResources.DrawableIds.questionIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                )

                Text(
                    text = qText,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium.fromTypography(),
                )
            }

            // A
            Row(verticalAlignment = Alignment.Top) {
                // Top alignment keeps the answer icon level with the first line of a multi-line
                // answer rather than centred on the whole block.
                Image(
                    painter = painterResource(AppResources.DrawableIds.answerIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                )

                // aContent is placed inside a Row after the icon, so its own layout decides how
                // the answer text wraps in the remaining width.
                aContent()
            }
        }
    }
}
