/*
 * Shows a full-width placeholder with a localized message in place of a chart image that could not
 * be loaded.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.withAppFontScale

/**
 * 画像ダウンロードエラーView
 */
@Composable
fun ChartImageLoadErrorView() {
    // The box has a fixed 280 dp height and a hardcoded background color that does not follow the
    // theme, and it centers its only child, the message.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(280.dp)
            .background(Color(0xFF8E8E93)),
    ) {
        // The titleMedium style goes through withAppFontScale first, and copy then replaces only
        // its color with onSurface, so the font settings from that step are kept.
        Text(
            text = stringResource(AppResources.StringIds.chartImageLoadError),
            style = MaterialTheme.typography.titleMedium
                .withAppFontScale()
                .copy(
                    color = MaterialTheme.colorScheme.onSurface
                ),
        )
    }
}
