/*
 * Draws a tappable information banner from an InfoBarModel: a bordered, rounded card with up to
 * three lines of centered text and a trailing icon, plus a decorative image pinned to the outer
 * box's bottom-right corner. Tapping the card hands the model to dispatchOpen, which picks one of
 * the two caller-supplied callbacks from the model's link type. The composable holds no state and
 * draws only from the model and theme colors.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import dailycheck.ui.InfoBarModel
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

@Composable
fun InformationBar(
    model: InfoBarModel,
    modifier: Modifier = Modifier,
    onOpenInternal: (url: Any) -> Unit,
    onOpenExternal: (url: Any) -> Unit
) {
    // The 12dp bottom padding makes room below the card for the corner image, which is pushed 12dp
    // down into that space.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
    ) {
        // Clipping comes before clickable, so the ripple and touch area follow the rounded 12dp
        // shape. The border uses the same shape, so the outline matches the clip.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(2.dp, AppTheme.colors.informationBar.border, RoundedCornerShape(12.dp))
                .clickable {
                    dispatchOpen(model, onOpenInternal, onOpenExternal)
                },
            color = AppTheme.colors.informationBar.background,
            tonalElevation = 2.dp,
            shadowElevation = 2.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight gives the text column all the width left after the trailing icon and
                // the 12dp gap. Long text then wraps and is ellipsized after three lines instead
                // of pushing the icon out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = model.text,
                        color = AppTheme.colors.informationBar.text,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
                Image(
                    painter = painterResource(AppResources.DrawableIds.informationBarTrailingIcon),
                    contentDescription = null
                )
            }
        }

        // This image is declared after the Surface and has zIndex 1, so it draws on top of the
        // card. Its offset moves it 4dp right and 12dp down from the box's bottom-end corner, so
        // it overlaps the card's edge.
        Image(
            painter = painterResource(AppResources.DrawableIds.informationBarCornerImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 4.dp, y = 12.dp)
                .zIndex(1f)
        )
    }
}

/**
 * Opens the model's link in-app when its link type is "internal" (case-insensitive),
 * otherwise externally.
 */
private fun dispatchOpen(
    model: InfoBarModel,
    onOpenInternal: (url: Any) -> Unit,
    onOpenExternal: (url: Any) -> Unit
) {
    // Lowercasing makes the match case-insensitive, so "Internal" or "INTERNAL" also opens in-app.
    // Every other value falls through to the external callback.
    when (model.linkType.lowercase()) {
        "internal" -> {
            // The link is passed on unchanged as Any, so how it is read is up to the callback.
            val target: Any = model.link
            onOpenInternal(target)
        }

        else -> {
            val target: Any = model.link
            onOpenExternal(target)
        }
    }
}
