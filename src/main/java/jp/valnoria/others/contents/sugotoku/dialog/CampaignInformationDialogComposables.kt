/*
 * Provides a reusable Compose slot lambda that draws a bold, localized label in the theme's
 * onPrimary color at titleMedium size, for use as a button's RowScope content.
 */
package jp.valnoria.others.contents.sugotoku.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jwa.or.jp.valnoria.others.AppResources

/**
 * As an object, its lambda is created once and shared by every caller.
 */
object CampaignInformationDialogComposables {
    // ボタン内に表示するタイトル
    val titleButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = AppResources.StringIds.sugotoku_campaign_information_dialog_button),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onPrimary,
            ),
        )
    }
}
