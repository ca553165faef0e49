/*
 * Shows six notice paragraphs taken from string resources, then two underlined links drawn in the
 * theme's primary color. The composable keeps no state and does no navigation. The links only call
 * the callbacks the caller passes in, so the caller decides what a tap opens.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing.subview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withThemeColor

@Composable
fun BillingNotice(
    onShowTerm: () -> Unit,
    onShowPrivacyPolicy: () -> Unit
) {
    // Padding comes before fillMaxSize, so the column fills the space inside the 24dp side insets
    // and the 56dp top and bottom insets. spacedBy puts 8dp between every pair of children, the
    // spacer and links included.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 56.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(AppResources.StringIds.billingNotice1),
            style = MaterialTheme.typography.bodyLarge.withThemeColor()
        )
        Text(
            stringResource(AppResources.StringIds.billingNotice2),
            style = MaterialTheme.typography.bodyLarge.withThemeColor()
        )
        Text(
            stringResource(AppResources.StringIds.billingNotice3),
            style = MaterialTheme.typography.bodyLarge.withThemeColor()
        )
        Text(
            stringResource(AppResources.StringIds.billingNotice4),
            style = MaterialTheme.typography.bodyLarge.withThemeColor()
        )
        Text(
            stringResource(AppResources.StringIds.billingNotice5),
            style = MaterialTheme.typography.bodyLarge.withThemeColor()
        )
        Text(
            stringResource(AppResources.StringIds.billingNotice6),
            style = MaterialTheme.typography.bodyLarge.withThemeColor()
        )
        // spacedBy also surrounds this spacer, so the gap between the last notice and the first
        // link is 8 + 32 + 8 = 48dp.
        Spacer(modifier = Modifier.size(32.dp))
        // Unlike the notices, the link labels are fixed literals. The bottom padding sits outside
        // clickable, so the gap to the next link grows to 8 + 8 = 16dp while the tap area stays
        // the same size.
        Text(
            "利用規約を確認する",
            modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable {
                    onShowTerm()
                },
            style = MaterialTheme.typography.bodyLarge.withThemeColor().copy(color = AppTheme.colors.primary),
            textDecoration = TextDecoration.Underline
        )
        // copy replaces only the color of the styled bodyLarge, so primary wins over whatever
        // withThemeColor set.
        Text(
            "プライバシーポリシーを確認する",
            modifier = Modifier
                .clickable {
                    onShowPrivacyPolicy()
                },
            style = MaterialTheme.typography.bodyLarge.withThemeColor().copy(color = AppTheme.colors.primary),
            textDecoration = TextDecoration.Underline
        )
    }
}
