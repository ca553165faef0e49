/*
 * Adapts the view model to DisposableEffectResult, so leaving composition calls releaseAdfurikun
 * through dispose.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import androidx.compose.runtime.DisposableEffectResult
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.viewmodel.RewardAdsDialogViewModel

internal class ViewModelDisposable(
    private val viewModel: RewardAdsDialogViewModel
): DisposableEffectResult {
    override fun dispose() {
        viewModel.releaseAdfurikun()
    }
}
