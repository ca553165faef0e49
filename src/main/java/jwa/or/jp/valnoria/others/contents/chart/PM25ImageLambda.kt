/*
 * Once a Coil load succeeds, draws the loaded image with the scope's SubcomposeAsyncImageContent,
 * which uses the scope's painter and display settings.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

internal object PM25ImageLambda {
    @Composable
    fun draw(scope: SubcomposeAsyncImageScope, data: AsyncImagePainter.State.Success) {

        scope.SubcomposeAsyncImageContent()

    }
}
