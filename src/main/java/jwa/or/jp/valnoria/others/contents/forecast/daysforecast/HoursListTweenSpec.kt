/*
 * Chooses the float animation spec for each segment of a Boolean transition: false to true starts
 * at once, and every other segment is delayed.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * HoursList のアニメーション用 AnimationSpec を返す<br>
 *  false → true 以外は 1000ms 遅れて始まる
 */
private object HoursListTweenSpec :
    @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(
        segment: Transition.Segment<Boolean>,
    ): FiniteAnimationSpec<Float> {
        // isTransitioningTo matches only initial false with target true, so true to false and
        // unchanged segments take the else branch.
        return if (with(segment) { false isTransitioningTo true }) {
            // false → true のときは遅延なし
            tween(300)
        } else {
            // This is a 300 ms tween after a 1000 ms delay, so true to false ends 1300 ms after
            // the change.
            tween(300, 1000, LinearOutSlowInEasing)
        }
    }

}
