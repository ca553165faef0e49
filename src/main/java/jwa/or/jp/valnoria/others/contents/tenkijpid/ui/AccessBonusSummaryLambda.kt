/*
 * Draws a fixed summary card of this month's access bonus status and the current coin count, built
 * from hard-coded text and icons with no state or input. A column holds a centered header, then
 * three rows, each with a gray 64 dp tile that shows a check icon with a bonus label on top of it.
 * The last row lines up a caption, a star image and the coin text. The only outside lookup is the
 * check icon tint, read from a color resource in AppResources.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources

/**
 * Holds the summary composable as an extension, so callers must invoke it from inside a
 * ColumnScope.
 */
object AccessBonusSummaryLambda {
    /**
     * Builds the whole card in one pass of the composition. Every label, icon and coin value is a
     * literal, so each call draws the same output.
     */
    @Composable
    fun ColumnScope.renderSummary() {
        // The start alignment applies to children that do not fill the width. The header and rows
        // below all use fillMaxWidth, so it has no visible effect on them.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because the header fills the full width, TextAlign.Center centers the title across
            // the card rather than within the text's own width.
            Text(
                text = "今月のアクセスボーナス達成状況",
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The first bonus row has no top padding, since the header already adds 8 dp below
            // itself. The later rows add an 8 dp top gap instead, so all three are spaced evenly.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This tile is the row's only child, so weight(1f) gives it all of the row's
                // width. Its height is fixed at 64 dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .weight(1f)
                        .background(color = Color.LightGray)
                    ,
                    contentAlignment = Alignment.Center
                ) {
                    // Box stacks its children in order, so the full-size check icon is drawn
                    // first. The label below is then drawn centered on top of it.
                    Icon(
                        imageVector = Icons.Default.Done,
                        contentDescription =  "Done",
                        modifier = Modifier.fillMaxSize(),
                        tint = colorResource(AppResources.ColorIds.doneIconTint)
                    )
                    Text(text = "10回アクセスボーナス")
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same tile layout as the first row, with only the label changed.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .weight(1f)
                        .background(color = Color.LightGray)
                    ,
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Done,
                        contentDescription =  "Done",
                        modifier = Modifier.fillMaxSize(),
                        tint = colorResource(AppResources.ColorIds.doneIconTint)
                    )
                    Text(text = "30回アクセスボーナス")
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same tile layout again, for the third bonus label.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .weight(1f)
                        .background(color = Color.LightGray)
                    ,
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Done,
                        contentDescription =  "Done",
                        modifier = Modifier.fillMaxSize(),
                        tint = colorResource(AppResources.ColorIds.doneIconTint)
                    )
                    Text(text = "オールアクセスボーナス")
                }
            }

            // Center arrangement groups the four children in the middle of the row instead of
            // spreading them across it.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One remembered modifier is shared by all four children. alignByBaseline
                // overrides the row's CenterVertically for each child, so the 14 sp and 16 sp
                // texts sit on a common baseline.
                val modifier = remember { Modifier.alignByBaseline() }
                Text(
                    text = "現在の保持コイン", modifier = modifier, fontSize = 14.sp)
                // The size is applied before the padding, so the 8 dp start padding falls inside
                // the 24 dp box. This leaves a 16 by 24 dp area, and the star is scaled to fit it.
                Image(
                    imageVector = Icons.Default.Star,
                    contentDescription = "Star",
                    modifier = modifier
                        .size(24.dp)
                        .padding(start = 8.dp),
                )
                // The coin figure is bold and 2 sp larger than the captions around it, so it
                // stands out.
                Text(
                    text = "38/100", modifier = modifier, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(text = "コイン", modifier = modifier, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
