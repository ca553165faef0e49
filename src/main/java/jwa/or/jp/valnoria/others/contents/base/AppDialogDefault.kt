/*
 * Shows a Material 3 styled dialog built from an optional title, plain text, styled text and up to
 * two buttons. AppDialogDefault wraps a Compose Dialog around a Surface and stacks each supplied
 * part in a Column, skipping any part passed as null. Buttons go through the private
 * AppDialogDefaultButton helper, which varies only the label, the click handler and the text
 * color. The function keeps no state and reports dismissal only through onDismissRequest, so the
 * caller decides whether the dialog stays in composition.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.primaryText

/**
 * The modifier goes to the inner Column along with its padding, not to the Dialog or Surface, so
 * size modifiers act on the content area. If both text and annotatedText are given, both appear,
 * plain text first.
 */
@Composable
fun AppDialogDefault(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    title: String? = null,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    negativeButton: DialogButton? = null,
    positiveButton: DialogButton? = null,
    properties: DialogProperties = DialogProperties(),
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The Surface takes the theme's surfaceVariant color and the standard alert dialog shape
        // from AlertDialogDefaults.
        val targetContainerColor = MaterialTheme.colorScheme.surfaceVariant
        val targetCornerRadius = AlertDialogDefaults.shape
        Surface(
            shape = targetCornerRadius,
            color = targetContainerColor,
        ) {
            Column(
                modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title overrides titleSmall with a 20sp size and the primary on-surface text
                // color.
                if (title != null) {
                    // タイトル
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleSmall.primaryText()
                            .copy(color = AppTheme.colors.textColors.onSurfacePrimaryText, fontSize = 20.sp),
                    )
                }

                if (text != null) {
                    // Each body part and the button row get VMargin16 above them even without a
                    // title, so the first visible part is also preceded by that spacing.
                    VMargin16()
                    Text(
                        text = text,
                        style = MaterialTheme.typography.bodyMedium.primaryText(),
                    )
                }

                if (annotatedText != null) {
                    VMargin16()
                    Text(
                        text = annotatedText,
                        style = MaterialTheme.typography.bodyMedium.primaryText(),
                    )
                }

                // The row is emitted only when at least one button exists, and Arrangement.End
                // pushes the buttons to the right, negative before positive.
                if (negativeButton != null || positiveButton != null) {
                    VMargin16()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The negative button uses the secondary on-surface text color and the
                        // positive button the tertiary one, which is the only visual difference
                        // between them.
                        if (negativeButton != null) {
                            AppDialogDefaultButton(
                                negativeButton.text,
                                negativeButton.onClick,
                                AppTheme.colors.textColors.onSurfaceSecondaryText
                            )
                            HMargin16()
                        }
                        if (positiveButton != null) {
                            AppDialogDefaultButton(
                                positiveButton.text,
                                positiveButton.onClick,
                                AppTheme.colors.textColors.onSurfaceTertiaryText
                            )
                            // HMargin16 also follows the positive button, so the last button is
                            // held off the row's right edge by that spacer.
                            HMargin16()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun AppDialogDefaultButton(text: String, onClick: () -> Unit, color: Color) {
    // The TextButton forwards the click, and the label uses labelLarge at 14sp in the given color.
    TextButton(
        onClick = onClick,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge.primaryText()
                .copy(color = color, fontSize = 14.sp),
        )
    }
}
