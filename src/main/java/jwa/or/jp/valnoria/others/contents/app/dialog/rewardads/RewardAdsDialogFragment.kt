/*
 * Shows a dialog whose Compose screen is driven by a shared RewardAdsViewModel, with back and
 * settings actions mapped to navigation. When its view is created, it builds a reward request and
 * passes it to the view model's load. The view model is resumed on every onResume and released
 * when the view is destroyed.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.ads.adfurikun.AdfurikunRewardRequest
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.viewmodel.RewardAdsViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import kotlinx.coroutines.launch

class RewardAdsDialogFragment : DialogFragment() {
    private val  viewModel by  viewModels<RewardAdsViewModel>()

    // Builds the reward ad request once the repository is available and hands it to the view model.
    private fun setupAdfurikun() {
        // The launch is tied to the fragment lifecycle, so it is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            val adsSpotId = getString(R.string.google_gam_reword)
            val repo = HideAdsRewardRepository.getInstance()
            val reward = RewardAdsCallback(repo)

            // The fragment itself goes into the request, together with the spot id and the
            // repository-backed callback.
            viewModel.load(AdfurikunRewardRequest(this@RewardAdsDialogFragment, adsSpotId, reward))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view issues a fresh load.
        setupAdfurikun()

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    RewardAdsScreen(
                        viewModel = viewModel,
                        onBackClicked = { findNavController().popBackStack() },
                        onSettingClicked = { findNavController().navigate(R.id.action_rewardAdsDialogFragment_to_settingFragment) },
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the load started in onCreateView.
        viewModel.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }
}
