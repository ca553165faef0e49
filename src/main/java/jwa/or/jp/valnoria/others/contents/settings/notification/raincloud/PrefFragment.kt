/*
 * Shows a Compose screen backed by a view model built from navigation arguments, and routes item
 * taps to a detail destination. The frame type and setting ID come from navArgs and feed
 * PrefViewModel.Factory on first access of viewModel. They are read back from the view model when
 * navigating onward, along with the tapped item's prefId.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class PrefFragment : Fragment() {

    private val args: PrefFragmentArgs by navArgs()
    private val viewModel: PrefViewModel by viewModels {
        // This lambda runs only when viewModel is first read, which happens while the Compose
        // content is built. An UNDEFINED_ERROR frame type then throws instead of creating the
        // factory.
        if (args.frameType == NotificationRainCloudFrameType.UNDEFINED_ERROR) {
            throw Throwable("undefined frame type")
        }
        PrefViewModel.Factory(
            args.frameType,
            args.settingId,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(darkTheme = false) {
                    PrefScreen(
                        viewModel = viewModel,
                        viewPrefDetail = ::onItemPrefClicked,
                    )
                }
            }
        }
    }

    private fun onItemPrefClicked(target: PrefViewModel.ItemViewData) {
        // The analytics event is sent on every tap, before navigation starts.
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_CHANGE_PREF_CELL)
        // The settingId and frameType passed on are taken from the view model, not re-read from
        // args.
        findNavController().navigate(
            PrefFragmentDirections.toPrefDetail(
                target.prefId,
                viewModel.settingId,
                viewModel.frameType,
            )
        )
    }
}
