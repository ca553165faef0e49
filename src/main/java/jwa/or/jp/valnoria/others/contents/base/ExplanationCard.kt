package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A help card in a dialog that only its close button dismisses: the title, then the explanation
 * slot below it.
 */
@Composable
fun ExplanationCard(
    onDismiss: () -> Unit,
    title: String,
    explanation: @Composable () -> Unit,
) {
    CloseButtonDialog(onDismiss = onDismiss) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                explanation()
            }
        }
    }
}

/** One paragraph of an explanation. */
@Composable
fun DescriptionContent(content: String) {
    Text(text = content, style = MaterialTheme.typography.bodyMedium)
}
