/*
 * Keeps one stored composable lambda, run with an AnimatedVisibilityScope receiver, that only
 * draws the radar notes card.
 */
package jwa.or.jp.valnoria.others.contents.gouu.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object GouuRadarContentSingletons{
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        GouuRadarNotesCard()
    }

}
