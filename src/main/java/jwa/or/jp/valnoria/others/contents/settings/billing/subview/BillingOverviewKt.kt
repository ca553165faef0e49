/*
 * Renders a fixed subscription overview screen with no state of its own. BillingOverview stacks
 * three parts in one centered column: a title row with an image, a price headline, and a card with
 * a dashed rounded outline that lists feature lines. Each feature line goes through OverviewText,
 * which pairs a tinted icon with bold text. Colors come from AppTheme and text styles from
 * titleMedium through appTextStyle, so every part follows the current theme.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.appTextStyle

@Composable
fun BillingOverview() {
    // Padding comes before fillMaxSize, so the column fills only the space left inside the 40 dp
    // and 56 dp insets.
    Column(
        modifier = Modifier.padding(horizontal = 40.dp, vertical = 56.dp).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services skip the image, so only the
            // text beside it is announced.
            Image(painterResource(AppResources.DrawableIds.overviewTitleImage), contentDescription = null)
            Text("とは？",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.appTextStyle()
            )
        }

        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // The two texts are aligned to the row's bottom, and the 4 dp bottom padding on the
            // second text lifts it above that edge next to the taller 30 sp number.
            Row(
                horizontalArrangement = Arrangement.spacedBy(1.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The price is one AnnotatedString, so only the number gets 30 sp while the text
                // around it keeps the titleMedium size, and all three pieces share the bold weight
                // and the overviewPrice color.
                Text(buildAnnotatedString {
                    append("月額")
                    withStyle(SpanStyle(fontSize = 30.sp)){
                        append("180")
                    }
                    append("円")
                },
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium.appTextStyle().copy(color = AppTheme.colors.billingTextColors.overviewPrice)
                )
                Text("で様々な機能が利用できる",
                    modifier = Modifier.padding(bottom = 4.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium.appTextStyle()
                )
            }

            Text("サブスクサービスです",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.appTextStyle()
            )

        }
        Spacer(Modifier.size(8.dp))

        // Both colors are read here in composition and captured by the drawBehind lambda below,
        // which runs in a draw scope rather than a composable one. pillEffect holds the card's
        // container color, not an effect.
        val pillEffectColor = AppTheme.colors.billingBackgroundColors.overviewCardStroke
        val pillEffect = AppTheme.colors.card.background

        Card(
            // Dashed rounded border drawn behind the card
            modifier = Modifier.drawBehind {
                // The dash pattern draws 30 px and then skips 20 px, starting at phase 0, so it
                // repeats every 50 px along the outline.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(30f, 20f), 0f)
                drawIntoCanvas { canvas ->

                    val paint = Paint().apply {
                        color = pillEffectColor
                        this.pathEffect = pathEffect
                        // The 10 px stroke is centered on the card's edge, so about 5 px lies
                        // outside the bounds. The inner half can be hidden by the card surface,
                        // which is drawn after this.
                        strokeWidth = 10f
                        style = PaintingStyle.Stroke
                    }

                    // The size and the 32f corner radii are in pixels, not dp, so the curve's dp
                    // size changes with screen density: 32 px is 16 dp at density 2.
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        size.width,
                        size.height,
                        32f,
                        32f,
                        paint
                    )
                }
            },
            colors = CardDefaults.cardColors(containerColor = pillEffect)
        ){

            // The 24 dp inner padding keeps the feature lines clear of the dashed stroke.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                OverviewText(buildAnnotatedString { append("家族3人までシェア・それぞれに端末の不具合対処が可能") })
                OverviewText(buildAnnotatedString { append("迷惑メールの受信防止ができるメールアドレス発行 [各日ごとに更新される]") })
                OverviewText(buildAnnotatedString {
                    append("防災マップ・メッシュ・ウィジェット")
                    // This suffix uses the same highlight color as the icon tint in OverviewText.
                    withStyle(SpanStyle(color = AppTheme.colors.billingTextColors.highlight)){
                        append("サブスク限定")
                    }
                })
            }
        }
    }
}

/**
 * Shows one feature line: a fixed icon followed by caller-supplied text that may carry its own
 * span styles.
 */
@Composable
fun OverviewText(text: AnnotatedString){
    Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint replaces the drawable's own colors with the highlight color, and the null
            // contentDescription hides the icon from accessibility services.
            Icon(
                painterResource(AppResources.DrawableIds.overviewTextIcon),contentDescription = null,
                tint = AppTheme.colors.billingTextColors.highlight,
            )
            Text(text = text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.appTextStyle()
            )
        }
}
