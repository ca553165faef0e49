package jwa.or.jp.valnoria.others.contents.settings.billing

import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The short accent line under a section title of the subscription screen. */
@Composable
fun BillingTitleLine(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier.width(40.dp), thickness = 3.dp, color = MaterialTheme.colorScheme.primary)
}
