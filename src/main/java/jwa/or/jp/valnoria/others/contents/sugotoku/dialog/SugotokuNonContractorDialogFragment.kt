/*
 * Shows a Compose dialog for users without a contract, where the only handled action is the
 * negative button. That button finishes the hosting activity, so the dialog goes away together
 * with the whole screen rather than being dismissed alone.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jp.valnoria.others.contents.sugotoku.dialog.SugotokuNonContractorDialogScreenView

class SugotokuNonContractorDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(
                    false
                ) {
                    // The remember keyed on the fragment keeps one callback instance across
                    // recompositions instead of creating a new lambda each time.
                    SugotokuNonContractorDialogScreenView(
                        onNegativeButtonClick = remember(this@SugotokuNonContractorDialogFragment) {
                            {
                                requireActivity().finish()
                            }
                        }
                    )
                }
            }
        }
    }
}
