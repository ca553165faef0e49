/*
 * Shows the third step of the point-registration guide inside a Box, passing IntroText a primary
 * text and a formatted secondary text.
 */
package jwa.or.jp.valnoria.others.contents.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.IntroText

@Composable
fun BoxScope.SettingsTopGuideStep3() {
    IntroText(
        stringResource(id = R.string.guide_point_step3_primary),
        stringResource(
            id = R.string.guide_point_step3_secondary,
            stringResource(id = R.string.settings_top_registration_point)
        )
    )
}
