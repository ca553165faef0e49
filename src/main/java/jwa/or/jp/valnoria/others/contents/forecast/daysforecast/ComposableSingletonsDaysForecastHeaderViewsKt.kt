/*
 * Keeps a single composable lambda that draws a close icon tinted with the theme's primary color,
 * so every caller reuses one instance.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jwa.or.jp.valnoria.others.R

internal object `ComposableSingletons$DaysForecastHeaderViewsKt` {
    // Close icon shown in the days forecast header
    var lambda_1: @Composable () -> Unit = @Composable {
        // A null content description makes this icon decorative, so accessibility services skip
        // it.
        Icon(
            painterResource(R.drawable.ic_close_white_18dp),
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
