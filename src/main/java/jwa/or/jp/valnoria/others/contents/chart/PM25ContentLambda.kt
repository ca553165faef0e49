/*
 * Shows the shared ChartImageLoadErrorView in place of the image when the Coil load ends in the
 * Error state.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

internal object PM25ContentLambda {
    @Composable
    fun draw(scope: SubcomposeAsyncImageScope, data: AsyncImagePainter.State.Error) {
        ChartImageLoadErrorView()
    }
}
