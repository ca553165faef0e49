/*
 * Builds the app's modal dialogs inside a Compose Dialog window on a Material surface with the
 * alert dialog shape. AppDialogDefault stacks title, plain text, annotated text, custom content
 * and a button row in one padded column, placing a 16 margin before each section that follows the
 * title. The overload of AppDialog that takes onDismissRequest forwards straight to
 * AppDialogDefault, while the overload that takes onDismiss hands its parts to AppDialogBody and
 * invokes the composable it returns. AppDialogButton draws both buttons of AppDialogDefault.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.appTextStyle

/**
 * The style starts from labelLarge passed through appTextStyle, then the caller's color and a
 * fixed 14sp override it, so the caller decides the button colors.
 */
@Composable
fun AppDialogButton(
    text: String,
    onClick: () -> Unit,
    color: Color,
) {
    TextButton(onClick = onClick) {
        Text(
            text,
            style = appTextStyle(MaterialTheme.typography.labelLarge).copy(color = color, fontSize = 14.sp)
        )
    }
}
/**
 * Every section is optional, and a null argument draws nothing, so a dialog given only a title
 * shows just that title inside the padding. A null dimAmount leaves the window's default dim, and
 * the delegating AppDialog overload never passes one.
 */
@Composable
fun AppDialogDefault(
        modifier: Modifier = Modifier,
        onDismissRequest: () -> Unit,
        title: String? = null,
        text: String? = null,
        annotatedText: AnnotatedString? = null,
        dismissButton: DialogButton? = null,
        confirmButton: DialogButton? = null,
        content: (@Composable ColumnScope.() -> Unit)? = null,
        properties: DialogProperties = DialogProperties(),
        dimAmount: Float? = null
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // Overrides the dim level behind the dialog window when given
        dimAmount?.let { (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(it) }
        Surface(
            shape = AlertDialogDefaults.shape,
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            // The caller's modifier goes on the inner column rather than the Surface, so it
            // applies inside the rounded shape, chained before the 24 horizontal and 16 vertical
            // padding.
            Column(
                modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                title?.let {
                    Text(
                        it,
                        style = appTextStyle(MaterialTheme.typography.titleSmall).copy(
                            color = AppTheme.colors.dialogTitle,
                            fontSize = 20.sp
                        )
                    )
                }
                // A margin only precedes a section, so nothing sits above the title or after the
                // last section; text and annotatedText may both show, plain text first.
                text?.let {
                    VMargin16()
                    Text(
                        it,
                        style = appTextStyle(MaterialTheme.typography.bodyMedium)
                    )
                }
                annotatedText?.let {
                    VMargin16()
                    Text(
                        it,
                        style = appTextStyle(MaterialTheme.typography.bodyMedium)
                    )
                }
                content?.let {
                    VMargin16()
                    it()
                }
                // With neither button given, the whole row is skipped, along with its leading
                // margin.
                if (dismissButton != null || confirmButton != null) {
                    VMargin16()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Dismiss comes before confirm, so under End arrangement confirm sits
                        // nearest the end edge; HMargin16 follows each button, the last one
                        // included.
                        dismissButton?.let {
                            AppDialogButton(it.text, it.onClick, AppTheme.colors.textColors.onSurfaceSecondaryText)
                            HMargin16()
                        }
                        confirmButton?.let {
                            AppDialogButton(it.text, it.onClick, AppTheme.colors.textColors.onSurfaceTertiaryText)
                            HMargin16()
                        }
                    }
                }

            }
        }
    }
}

/**
 * TextPadding has no top, so text below a title relies on the title's 16 bottom padding for the
 * gap.
 */
internal val TitlePadding = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
internal val TextPadding = PaddingValues(start = 24.dp, end = 24.dp, bottom = 16.dp)

/** The title row of [AppDialogBody]: the icon, then the title text. */
@Composable
internal fun AppDialogTitle(scope: ColumnScope, icon: @Composable () -> Unit, title: String) {
    // ColumnScope.align can only be called with a column scope as receiver, so with(scope) lets
    // the row align to the start of the caller's column.
    with(scope) {
        Row(
            modifier = Modifier.padding(TitlePadding).align(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            Text(title, style = appTextStyle(MaterialTheme.typography.titleSmall).copy(fontSize = 20.sp))
        }
    }
}

/**
 * A dialog whose body is laid out by [AppDialogBody]: title, text, content, then the buttons
 * row at the end edge.
 */
@Composable
fun AppDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    dialogTitle: String? = null,
    text: String? = null,
    buttons: (@Composable () -> Unit)? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    containerColor: Color = backgroundColor,
    properties: DialogProperties = DialogProperties(),
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // When both are given, title wins over dialogTitle: title "A" and dialogTitle "B" shows "A".
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        // containerColor defaults to backgroundColor, which defaults to surfaceVariant, so setting
        // only backgroundColor recolors the surface, while an explicit containerColor overrides
        // both.
        Surface(modifier = modifier, shape = AlertDialogDefaults.shape, color = containerColor) {
            // AppDialogBody returns a composable, and the trailing call runs it here inside the
            // Surface; the icon is passed as an empty lambda.
            AppDialogBody(
                title = title ?: dialogTitle,
                text = text?.let { { Text(it, style = appTextStyle(MaterialTheme.typography.bodyMedium)) } },
                content = content,
                buttons = buttons,
                titleContentColor = AppTheme.colors.dialogTitle,
                icon = {},
                textContentColor = LocalContentColor.current,
            )()
        }
    }
}

/** The callers that pass onDismissRequest and DialogButtons get [AppDialogDefault]. */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    dismissButton: DialogButton? = null,
    confirmButton: DialogButton? = null,
    properties: DialogProperties = DialogProperties(),
    content: (@Composable ColumnScope.() -> Unit)? = null,
) = AppDialogDefault(
    modifier = modifier,
    onDismissRequest = onDismissRequest,
    title = title,
    text = text,
    annotatedText = annotatedText,
    dismissButton = dismissButton,
    confirmButton = confirmButton,
    content = content,
    properties = properties,
)
