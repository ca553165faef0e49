/*
 * Dialog fragment that renders HideAdsContent in AppTheme through a ComposeView. The payment and
 * video choices each log a Firebase select-content event, navigate and dismiss; close only
 * dismisses. The constructor's listener runs from onDismiss.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.hideads

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import jwa.or.jp.valnoria.others.AppResourceIds
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HideAdsDialogFragment(
  private val onDismissListener: () -> Unit = {},
) : DialogFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      setContent {
        AppTheme {
          HideAdsContent(
            onMakePayment = remember(this@HideAdsDialogFragment) {
              {
                FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.HIDE_ADS_DIALOG_SUBSCRIPTION_ITEM)
                // Navigation runs before dismiss on this path, while the fragment is still
                // showing.
                findNavController().navigate(AppResourceIds.id.action_payment)
                dismiss()
              }
            },
            onVideoAdMob = remember(this@HideAdsDialogFragment) {
              {
                FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.HIDE_ADS_DIALOG_REWARD_ITEM)
                // Launched on the activity's scope rather than the fragment's, so the delayed
                // navigation still runs after dismiss() below ends the dialog.
                requireActivity().lifecycleScope.launch {
                  // Navigates shortly after the dialog has been dismissed
                  delay(100L)
                  findNavController().navigate(AppResourceIds.id.action_video_ad)
                }
                dismiss()
              }
            },
            onClose = remember(this@HideAdsDialogFragment) {
              { dismiss() }
            },
          )
        }
      }
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The listener runs before the superclass handles the dismissal.
    onDismissListener()
    super.onDismiss(dialog)
  }
}
