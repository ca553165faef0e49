/*
 * Shows the terms of use as a Compose screen in a fragment that the user cannot leave with the
 * back button. Declining finishes the hosting activity. Accepting logs an analytics event and pops
 * this fragment off the navigation back stack. Each resume reports the screen name to analytics.
 */
package jwa.or.jp.valnoria.others.contents.termofuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import jwa.or.jp.valnoria.others.AppResourceIds
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.isCurrentDestination

class TermOfUseDialogFragment: Fragment() {
    /**
     * Fragment-scoped view model, handed to the composable content.
     */
    private val viewModel by viewModels<TermOfUseViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Consume back presses while the terms are shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        // The returned ComposeView is the fragment's whole view.
        return requireContext().let { ctx ->
            ComposeView(ctx).apply {
                setContent {
                    AppTheme {
                        TermOfUseContent(
                            viewModel,
                            onClickNo = { requireActivity().finish() },
                            onClickYes = {
                                FirebaseManager.instance.sendEvent(FirebaseEvents.CLOSE_TERM_OF_USE)
                                if (findNavController().isCurrentDestination(AppResourceIds.Id.termOfUseDialogFragment)) {
                                    findNavController().popBackStack()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both arguments are the class's simple name.
        FirebaseManager.instance.setCurrentScreenName(
            TermOfUseDialogFragment::class.java.simpleName,
            TermOfUseDialogFragment::class.java.simpleName
        )
    }

}
