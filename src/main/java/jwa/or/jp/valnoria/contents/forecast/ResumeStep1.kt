/*
 * Waits for the slide tutorial flag to become true, then starts step 1 of the point registration
 * guide, logging any failure instead of propagating it.
 */
package jwa.or.jp.valnoria.contents.forecast

import jwa.or.jp.valnoria.contents.guides.PointRegistrationGuide
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * 起動時チュートリアル
 */
internal suspend fun MainActivity.resumeStep1() {
  runCatching {
    // first() suspends until a true arrives; if the flow ends without one, it throws and onFailure
    // logs it.
    viewModel.sawSlideTutorialFlagRepository.flagAsFlow
        .filter { flag -> flag }
        .first()
    Timber.d("onResume() onComplete Step1を発火")
    PointRegistrationGuide.startStep1IfConditionsWasMet(this@resumeStep1, binding, 800L)
  }.onFailure { Timber.e(it, "onResume() ") }
}
