package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.b_2.c_2.b_3

internal object SatelliteContentLambda {
    @Composable
    fun draw(scope: SubcomposeAsyncImageScope, data: b_3) {
        // Always shows the shared error view, whatever the scope or data holds.
        ChartImageLoadErrorView()
    }
}
