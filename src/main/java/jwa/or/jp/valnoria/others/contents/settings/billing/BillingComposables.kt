/*
 * Holds three composable content blocks with a RowScope receiver, so each can be passed wherever a
 * Row-scoped content slot is expected, such as a button's content parameter. Each block stacks its
 * text in a Column padded by 8dp and centered horizontally. The title block reads its label from
 * string resources, while the two subscription blocks use fixed text and a monthly price line. The
 * title and subscribed blocks color their text with the theme's onPrimary, whereas the subscribe
 * block uses a fixed ARGB color.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.adjustedStyle

object BillingComposables {

    /**
     * The RowScope receiver is not used inside the body; it only lets the lambda fit a Row-scoped
     * slot.
     */
    val titleLambda: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.billing_button_label),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge.adjustedStyle()
                    .copy(color = MaterialTheme.colorScheme.onPrimary)
            )
        }
    }

    val subscribedLambda: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hard-coded text, unlike titleLambda's string resource, so this label does not follow
            // the device language.
            Text(
                "tenki.jpライト定期購入済",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge.adjustedStyle()
                    .copy(color = MaterialTheme.colorScheme.onPrimary)
            )
            // Only the numeric part gets a 20sp span, and the surrounding characters keep
            // bodyMedium's size, so the amount stands out within a single Text.
            val text = buildAnnotatedString {
                append("月額")
                withStyle(SpanStyle(fontSize = 20.sp)) {
                    append("180")
                }
                append("円")
            }
            Text(
                text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium.adjustedStyle()
                    .copy(color = MaterialTheme.colorScheme.onPrimary)
            )
        }
    }

    /**
     * Same layout and price line as subscribedLambda; only the heading text and the color differ.
     */
    val subscribeLambda: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                "tenki.jpライトを定期購入する",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge.adjustedStyle()
                    .copy(color = Color(0xFF003A79))
            )
            val text = buildAnnotatedString {
                append("月額")
                withStyle(SpanStyle(fontSize = 20.sp)) {
                    append("180")
                }
                append("円")
            }
            Text(
                text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium.adjustedStyle()
                    .copy(color = Color(0xFF003A79))
            )
        }
    }

}
