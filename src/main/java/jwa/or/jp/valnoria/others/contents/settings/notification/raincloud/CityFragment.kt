/*
 * Shows a list of cities in Compose and reports the chosen one back to an earlier screen. Its view
 * model is created lazily from the navigation arguments, on the first read of vm during
 * composition. Tapping a city logs an analytics event and posts the city's jisCode and the frame
 * type as a fragment result. It then pops back to the rain cloud notification settings screen.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.put

class CityFragment : Fragment() {
    private val navArgs: CityFragmentArgs by navArgs()

    private val vm: CityViewModel by viewModels {
        // An UNDEFINED_ERROR frame type throws before the factory runs, so no view model is ever
        // built for it.
        if (navArgs.frameType == NotificationRainCloudFrameType.UNDEFINED_ERROR) throw Throwable("undefined frame type")
        CityViewModel.Factory(navArgs.pointId, navArgs.frameType, navArgs.pointName)
    }

    private fun onItemCityClicked(itemViewData: CityViewModel.ItemViewData) {
        //Analytics
        FirebaseManager.getInstance()
            .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_CHANGE_CITY_CELL)

        // Hand the selected city and frame type back to the calling screen
        val bundle = bundleOf("selectedJisCode" to itemViewData.city.jisCode)
        bundle.put("NotificationFrameType", vm.frameType)
        // The result goes through parentFragmentManager, so only a listener on that same manager
        // with this key receives it.
        parentFragmentManager.setFragmentResult("raincloud/point", bundle)

        // With inclusive false, the settings fragment stays on the back stack and every screen
        // above it is removed.
        findNavController().popBackStack(R.id.rainCloudNotificationSettingsFragment, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    ComposeContent(
                        vm = vm,
                        onItemClicked = this@CityFragment::onItemCityClicked
                    )
                }
            }
        }
    }
}
