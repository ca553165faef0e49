/*
 * Fills all the space it is given with a background colour from the app resources and shows one
 * grey, 16 sp line of text from the string resources in its centre.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources

/**
 * 中央にメッセージを表示する空のハザードマップ
 */
@Composable
fun BlankFullHazardMap() {
    // Because the box takes the full size and centres its content, the message stays in the middle
    // whatever size the parent gives.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(AppResources.ColorIds.blankHazardMapBackground)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(AppResources.StringIds.blankHazardMapText),
            modifier = Modifier.padding(16.dp),
            color = Color.Gray,
            fontSize = 16.sp
        )
    }
}
