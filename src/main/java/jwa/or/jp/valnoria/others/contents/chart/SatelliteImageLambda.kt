package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.b_2.c_2.d

internal object SatelliteImageLambda {
    @Composable
    fun draw(scope: SubcomposeAsyncImageScope, data: d) {

        // Hands drawing to Coil's default content for this scope's current painter state.
        scope.SubcomposeAsyncImageContent()

    }
}
