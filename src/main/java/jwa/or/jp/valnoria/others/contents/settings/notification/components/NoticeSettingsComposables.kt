/*
 * Holds a private composable slot, a ColumnScope lambda that fills a card with one row: a title on
 * the left and a Material 3 switch on the right. The lambda reads its title from string resources
 * and its colours from the current MaterialTheme, so it has to run inside a composition under that
 * theme.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.style

/**
 * The object's property is set up once, so every use shares the same lambda instance.
 */
object NoticeSettingsComposables {
    /**
     * スイッチを持つ行のカードコンテンツ
     */
    private val cardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f gives the title all the width the switch does not take. This keeps the
            // switch at the row's end edge, and a long title wraps instead of pushing the switch
            // off.
            Text(
                text = stringResource(AppResources.StringIds.notice_settings_title),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.style()
            )
            // The switch is fixed off and disabled, so onCheckedChange never runs and it draws its
            // disabled colours. Of the colours set here, only the transparent disabled-unchecked
            // border shows now; the others apply only while the switch is enabled.
            Switch(
                checked = false,
                onCheckedChange = {},
                enabled = false,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.onTertiary,
                    checkedTrackColor = MaterialTheme.colorScheme.secondary,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                    uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    uncheckedBorderColor = Color.Transparent,
                    disabledUncheckedBorderColor = Color.Transparent,
                )
            )
        }
    }
}
