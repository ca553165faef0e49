/*
 * Stores two composable lambdas as vals of a singleton object, so each one is created once and
 * every caller gets the same instance.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared AnimatedVisibility contents: a fixed 74dp spacer.
object SunriseSunsetItemLambdas {
    /**
     * Modifier.size sets both width and height, so this reserves a 74dp square.
     */
    val firstSpacer: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.size(74.dp))
    }

    /**
     * Draws the same thing as firstSpacer but is a separate lambda object.
     */
    val secondSpacer: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.size(74.dp))
    }
}
