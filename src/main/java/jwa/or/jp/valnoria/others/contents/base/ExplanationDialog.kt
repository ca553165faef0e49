package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * A help dialog: a title, then an explanation text and/or the caller's content. The title is
 * passed as [title] or, by some callers, as [text]; tapping outside closes it.
 */
@Composable
fun ExplanationDialog(
    onDismiss: () -> Unit,
    title: String? = null,
    text: String? = null,
    explanation: String? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) = AppDialog(
    onDismiss = onDismiss,
    title = title ?: text,
    text = explanation,
    content = content,
)
