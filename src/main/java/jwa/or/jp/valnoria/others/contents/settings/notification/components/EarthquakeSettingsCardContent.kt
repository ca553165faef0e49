/*
 * Draws one row inside a caller's Column, with the earthquake label and a switch whose colours
 * come from the theme's colour scheme. The switch is fixed at checked = false and enabled = false.
 * It therefore always shows the off state and user taps never change it. The row's state does not
 * come from any view model.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.components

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
import jwa.or.jp.valnoria.others.contents.theme.withAltColor

object EarthquakeSettingsCardContent {
    /**
     * As a ColumnScope extension declared inside an object, it needs both receivers in scope, for
     * example with(EarthquakeSettingsCardContent) { Content() } inside a Column's content lambda.
     */
    @Composable
    fun ColumnScope.Content() {

        //地震担当切り替え行

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //テキスト
            Text(text = stringResource(AppResources.StringIds.earthquakeSwitchLabel),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.withAltColor()
            )
            //切り替えスイッチ(色指定)
            Switch(checked = false, onCheckedChange = ::onSwitchCheckedChange, enabled = false, colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.onTertiary,
                checkedTrackColor = MaterialTheme.colorScheme.secondary,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                uncheckedBorderColor = Color.Transparent,
                disabledUncheckedBorderColor = Color.Transparent,
            ))
        }
    }

    /**
     * Passed to the switch as its change callback, but a disabled Switch ignores taps, so user
     * input never reaches it.
     */
    private fun onSwitchCheckedChange(checked: Boolean){

    }
}
