/*
 * Provides a composable lambda that draws a fixed 32 dp icon from the app's drawable resources;
 * its contentDescription is null, so accessibility services treat it as decorative.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources

object TenkijpLivedComposables {
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppResources.DrawableIds.tenkijpLivedIcon),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}
