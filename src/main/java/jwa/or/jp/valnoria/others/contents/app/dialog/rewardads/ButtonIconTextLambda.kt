/*
 * Renders the inside of a reward-ads dialog button: a 24 dp drawable icon, horizontalMargin8() as
 * a spacer, then the icon-button label, with the icon and the label both colored by the theme's
 * secondary color.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8

internal object ButtonIconTextLambda {

    @Composable
    fun renderIconText(textButton: RowScope) {
        // The RowScope passed in becomes the receiver, so these children go into the caller's row
        // in order: icon, spacer, label.
        with(textButton) {
            // No content description, since the label beside it names the action.
            Image(
                painter = painterResource(id = R.drawable.reward_ads_dialog_button_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.secondary)
            )
            horizontalMargin8()
            Text(
                text = stringResource(id = R.string.reward_ads_dialog_icon_button_label),
                style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.secondary)
            )
        }
    }
}
