/*
 * Draws the header of a list item. It shows a title string from resources across the full width
 * with 16dp of horizontal padding, then a 4dp-thick divider in the theme's primary color, set 4dp
 * below.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R

internal object DailyHeaderLambda {
    @Composable
    fun draw(scope: LazyItemScope) {
        // Both colors are read from MaterialTheme.colorScheme, so they follow theme changes. The
        // 20sp size and SemiBold weight are fixed here rather than taken from the theme's
        // typography.
        Text(
            text = stringResource(id = R.string.daily_weather_check_header),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )
        //区切り線
        Divider(
            modifier = Modifier.padding(top = 4.dp),
            thickness = 4.dp,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
