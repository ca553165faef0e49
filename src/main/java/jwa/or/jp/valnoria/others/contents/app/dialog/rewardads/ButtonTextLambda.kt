/*
 * Renders a reward-ads dialog button's content as a single centered label, styled as labelLarge.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

internal object ButtonTextLambda {

    @Composable
    fun renderText(textButton: RowScope) {
        // The caller's row scope is used as the receiver.
        with(textButton) {
            Text(
                text = stringResource(id = R.string.reward_ads_dialog_text_button_label),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge.copy(color = AppTheme.colors.textButton.content)
            )
        }
    }
}
