/*
 * Supplies the two image-slot lambdas: the error state shows ChartImageLoadErrorView and the
 * success state renders the loaded image through SubcomposeAsyncImageContent.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object ChartScreenLambdas {
    val progressLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        ChartImageLoadErrorView()
    }
    val imageLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = { SubcomposeAsyncImageContent()
    }
}
