/*
 * Shows a reward dialog drawn with Compose, backed by a view model built from the reward data in
 * this fragment's navigation arguments. The view model is created lazily by the factory the first
 * time the composition reads it, so the arguments are already available by then. From the dialog
 * content the user can open the campaign rules screen, which is passed a string resource as its
 * argument, or close the dialog.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.AppResourceIds
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

class SugotokuGetRewardDialogFragment : DialogFragment() {

    /**
     * Delegated property that reads and parses the fragment's arguments bundle on first access.
     */
    private val navArgs: GetRewardArgs by navArgs()

    /**
     * Scoped to this fragment's ViewModelStore, so the factory runs only when no model is stored
     * yet; a configuration change reuses the existing one.
     */
    private val viewModel: RewardViewModel by viewModels {
        RewardViewModelFactory(this)
    }

    // Builds the view model from the reward data in the navigation arguments;
    // missing reward data fails the non-null cast.
    class RewardViewModelFactory(private val fragment: SugotokuGetRewardDialogFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val rewardData = fragment.navArgs.rewardData
            // The requested modelClass is not consulted; the result is a RewardViewModel given the
            // application and the reward data.
            return rewardData?.let {
                RewardViewModel(
                    fragment.requireActivity().application,
                    it
                )
            } as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the dialog's whole view hierarchy; nothing is inflated from XML.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(
                    false
                ) {
                    // Navigation uses this dialog's NavController, while dismissal only closes the
                    // dialog itself.
                    RewardDialogContent(
                        viewModel = viewModel,
                        onClickCampaignRule = {
                            val action =
                                SugotokuGetRewardDirections.campaignRules(
                                    requireContext().getString(AppResourceIds.StringIds.sugotoku_campaign_rules)
                                )
                            findNavController().navigate(action)
                        },
                        onDismissRequest = {
                            dismiss()
                        },
                    )
                }
            }
        }
    }
}
