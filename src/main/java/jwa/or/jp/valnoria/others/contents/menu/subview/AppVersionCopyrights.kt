package jwa.or.jp.valnoria.others.contents.menu.subview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R

/**
 * サービス名等を表示する領域
 */
@Composable
fun showCopyrights(appVersionCopyrights: String) {
    // Long text wraps across the full width, since no line limit is set.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = appVersionCopyrights,
        fontSize = 12.sp,
        color = colorResource(R.color.menu_copyright_text)
    )
}
