/*
 * Shows one AppTextNoPaddingButton whose label comes from the string resource
 * AppResources.StringIds.buttonText, with fixed sizing values and a click handler that does
 * nothing.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources

internal object AppButtonLabel {
    @Composable
    fun Content() {
        // The Modifier.padding(8.dp) sits outside the button and is separate from the 4.dp
        // contentPadding argument passed to it.
        AppTextNoPaddingButton(
            text             = stringResource(AppResources.StringIds.buttonText),
            margin           = MarginSize.Medium,
            onClick          = {},
            modifier         = Modifier.padding(8.dp),
            contentPadding   = 4.dp,
            fontSize         = 12.sp
        )
    }
}
