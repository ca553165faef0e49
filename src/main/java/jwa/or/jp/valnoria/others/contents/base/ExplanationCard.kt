package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A help card in the app's explanation dialog: the title, then the explanation slot below it.
 */
@Composable
fun ExplanationCard(
    onDismiss: () -> Unit,
    title: String,
    explanation: @Composable () -> Unit,
) = ExplanationDialog(onDismiss = onDismiss, title = title, content = { explanation() })

/** One paragraph of an explanation. */
@Composable
fun DescriptionContent(content: String) {
    Text(text = content, style = MaterialTheme.typography.bodyMedium)
}
