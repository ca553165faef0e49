/*
 * Keeps two composable lambdas for the Coil subcompose image slots. The success lambda goes to
 * SatelliteImageLambda and the error lambda goes to SatelliteContentLambda, and each receives the
 * scope and state unchanged.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

internal object SatelliteComposableSingletons {
    val imageLambda: @Composable (state: SubcomposeAsyncImageScope , data: AsyncImagePainter.State.Success) -> Unit =
        { scope, data ->
            SatelliteImageLambda.draw(scope, data)
        }

    // 画像がない場合用のダミー
    val contentLambda: @Composable (state: SubcomposeAsyncImageScope, data: AsyncImagePainter.State.Error) -> Unit =
        { scope, data ->
            SatelliteContentLambda.draw(scope, data)
        }

}
