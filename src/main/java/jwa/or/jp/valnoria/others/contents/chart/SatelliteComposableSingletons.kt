package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.b_2.c_2.b_3
import coil.compose.b_2.c_2.d

/**
 * Keeps the image lambda and the fallback lambda as single instances in an object, so every caller
 * reuses the same lambda objects.
 */
internal object SatelliteComposableSingletons {
    val imageLambda: @Composable (state: SubcomposeAsyncImageScope , data: d) -> Unit =
        { scope, data ->
            SatelliteImageLambda.draw(scope, data)
        }

    // 画像がない場合用のダミー
    val contentLambda: @Composable (state: SubcomposeAsyncImageScope, data: b_3) -> Unit =
        { scope, data ->
            SatelliteContentLambda.draw(scope, data)
        }

}
