/*
 * Renders a fixed bold 16sp label for sending the current weather forecast, with its color taken
 * from a color resource.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources.ColorIds

/**
 * colorResource is composable, so the color is read here during composition rather than held as a
 * precomputed value.
 */
internal val SendForecastLambda: @Composable () -> Unit = {
    Text(
        text = "現在の天気予報を送信する",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(ColorIds.sendForecastText)
    )
}
