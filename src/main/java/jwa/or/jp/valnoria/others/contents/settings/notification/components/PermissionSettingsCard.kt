/*
 * Builds the notification-permission card, a rounded and lightly raised card with one row that
 * shows a title and a text button. The click handler comes straight from
 * PermissionSettingsUiState.onClickRequestPermission, so the card holds no state and the caller
 * decides what a tap does. The button's label comes from the shared buttonContent lambda.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.style
import app.notification.state.PermissionSettingsUiState

/**
 * 通知権限設定カード
 */
@Composable
fun PermissionSettingsCard(
    modifier: Modifier = Modifier,
    permissionSettingsUiState: PermissionSettingsUiState,
) {
    val shape = RoundedCornerShape(4.dp)
    // The caller's modifier goes to AppCard, so the caller sets the card's outer size and
    // placement while the row inside sets its own padding.
    AppCard(
        modifier = modifier,
        defaultElevation = 1.dp,
        shape = shape,
        containerColor = AppTheme.colors.cardContainer(),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f lets the title take the spare width, which keeps the button at the row's
            // end edge.
            Text(
                text = stringResource(AppResources.StringIds.permission_settings_title),
                modifier =
                    Modifier.weight(
                        1f,
                    ),
                style = MaterialTheme.typography.titleMedium.style(),
            )
            // Each tap calls the state's handler as it is, so any permission-request logic sits in
            // whatever built the state.
            TextButton(
                onClick = permissionSettingsUiState.onClickRequestPermission,
                content = PermissionSettingsComposables.buttonContent,
            )
        }
    }
}

/** The label of the permission card's button. */
internal object PermissionSettingsComposables {
    /**
     * Because this lambda lives in an object, every card uses the same instance. It reads its
     * label through the R class, not through AppResources as the title does.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(jwa.or.jp.valnoria.others.R.string.permission_settings_button))
    }
}
