/*
 * Holds ready-made composable slot contents for cards and buttons, as lambdas with a ColumnScope
 * or RowScope receiver, so a caller can pass them straight into a Column-style or Row-style
 * content parameter. The card headers all build one Row: a 32dp leading image, a bold title that
 * takes the spare width, and a 24dp trailing arrow image. The button lambdas only emit one bold
 * Text each. Nothing here holds state; resources are resolved inside composition each time a
 * lambda runs.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R

/**
 * Has no members of its own; everything useful lives in the companion object.
 */
class EltavikScreenLambdas {
    /**
     * Storing the lambdas as companion vals means every caller receives the same lambda instance
     * rather than a new one on each recomposition.
     */
    companion object {
        /**
         * fillMaxSize comes before padding, so the icon fills its parent and is then inset by 4dp
         * on each side; a 48dp parent gives a 40dp icon. The black tint replaces the drawable's
         * own colours.
         */
        val CardIconLambda:  @Composable (ColumnScope.() -> Unit) = {
            Icon(
                painter = painterResource(R.drawable.ic_sunny),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp),
                tint = Color.Black
            )
        }

        /**
         * Emits exactly the same icon, modifiers and tint as CardIconLambda, so either can be
         * passed where a card icon slot is expected.
         */
        val CardIconFillLambda: @Composable (ColumnScope.() -> Unit) = {
            Icon(
                painter = painterResource(R.drawable.ic_sunny),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp),
                tint = Color.Black
            )
        }

        /**
         * The ColumnScope receiver is not used inside; the Row simply becomes one child of
         * whatever Column invokes the lambda. colorResource and painterResource need a
         * composition, which is why these are composable lambdas rather than plain values.
         */
        val EarthquakeInfoCardLambda: @Composable (ColumnScope.() -> Unit) = {
            Row(
                modifier = Modifier.background(colorResource(id = R.color.baseCardTitleColor)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Padding is applied outside the size, so the 32dp image occupies 64dp of width
                // and height once 16dp is added on every side.
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_earthquake_integration),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(16.dp)
                        .size(32.dp)
                )
                // weight(1f) gives the title all width the two images leave over, so the arrow is
                // pushed to the row's end edge whatever the title length.
                Text(
                    modifier = Modifier.weight(1f),
                    text = "地震情報",
                    fontWeight = FontWeight.Bold,
                )
                // Only end padding is set, so this 24dp image needs 40dp of width and sits flush
                // against the title on its left.
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.ic_ensure),
                    contentDescription = "arrow"
                )
            }
        }

        /**
         * Leaves out horizontalArrangement, but Row already defaults to Arrangement.Start, so the
         * layout matches the other card headers.
         */
        val VolcanoInfoCardLambda: @Composable (ColumnScope.() -> Unit) = {
            Row(
                modifier = Modifier.background(colorResource(id = R.color.baseCardTitleColor)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The leading image uses an empty content description, while the trailing arrow
                // carries the text arrow.
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_eruption_integration),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(16.dp)
                        .size(32.dp)
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "火山情報",
                    fontWeight = FontWeight.Bold,
                )
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.ic_ensure),
                    contentDescription = "arrow"
                )
            }
        }

        /**
         * Same header layout as the other cards; only the leading drawable and the title text
         * differ.
         */
        val WarningInfoCardLambda: @Composable (ColumnScope.() -> Unit) = {
            Row(
                modifier = Modifier.background(colorResource(id = R.color.baseCardTitleColor)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_warning_integration),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(16.dp)
                        .size(32.dp)
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "警報・注意報",
                    fontWeight = FontWeight.Bold,
                )
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.ic_ensure),
                    contentDescription = "arrow"
                )
            }
        }

        /**
         * Same header layout again, with its own drawable and title; any change to spacing must be
         * repeated in each card lambda to keep them aligned.
         */
        val TyphoonInfoCardLambda: @Composable (ColumnScope.() -> Unit) = {
            Row(
                modifier = Modifier.background(colorResource(id = R.color.baseCardTitleColor)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_typhoon_integration),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(16.dp)
                        .size(32.dp)
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "台風情報",
                    fontWeight = FontWeight.Bold,
                )
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.ic_ensure),
                    contentDescription = "arrow"
                )
            }
        }

        /**
         * The last card header, built the same way, with a 16dp gap, 32dp image, weighted title
         * and trailing arrow.
         */
        val TsunamiInfoCardLambda: @Composable (ColumnScope.() -> Unit) = {
            Row(
                modifier = Modifier.background(colorResource(id = R.color.baseCardTitleColor)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_tsunami_integration),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(16.dp)
                        .size(32.dp)
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "津波情報",
                    fontWeight = FontWeight.Bold,
                )
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.ic_ensure),
                    contentDescription = "arrow"
                )
            }
        }

        /**
         * The RowScope receiver fits button content slots; the receiver is not used, and the Text
         * is sized by its content with no weight.
         */
        val DetailsButtonLambda: @Composable (RowScope.() -> Unit) = {
            Text(
                modifier = Modifier,
                text = "詳しく見る",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        /**
         * Uses the same explicit 16sp bold style as the details button.
         */
        val DisasterGuideCheckButtonLambda: @Composable (RowScope.() -> Unit) = {
            Text(
                modifier = Modifier,
                text = "防災グッズを確認する",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        /**
         * Sets no fontSize, so the size comes from the Text default or the surrounding text style
         * rather than the 16sp used by the first two buttons.
         */
        val DisasterDiagnosisButtonLambda: @Composable (RowScope.() -> Unit) = {
            Text(
                modifier = Modifier,
                text = "防災診断をする",
                fontWeight = FontWeight.Bold,
            )
        }

        /**
         * Like the diagnosis button, this relies on the inherited text size rather than a fixed
         * value.
         */
        val ExternalSiteButtonLambda: @Composable (RowScope.() -> Unit) = {
            Text(
                modifier = Modifier,
                text = "外部サイトへ遷移する",
                fontWeight = FontWeight.Bold,
            )
        }

        /**
         * Produces the same text, size and weight as DetailsButtonLambda; callers get identical
         * output from either.
         */
        val DetailsButtonAltLambda : @Composable (RowScope.() -> Unit) = {
            Text(
                modifier = Modifier,
                text = "詳しく見る",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
