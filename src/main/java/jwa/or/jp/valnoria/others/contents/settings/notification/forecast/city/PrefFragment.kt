/*
 * Shows a Compose list screen for a forecast notification setting and navigates onward when a row
 * is tapped. The view model is built lazily from the navigation arguments' frame type and city id.
 * A click logs an analytics event, then builds directions from the view model's city id and frame
 * type plus the tapped item's id.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class PrefFragment : Fragment() {
    private val navArgs by navArgs<PrefFragmentArgs>()
    /**
     * The factory runs on first access to viewModel, which first happens inside the composed
     * content; an UNDEFINED_ERROR frame type makes that access throw instead of building a view
     * model.
     */
    private val viewModel: PrefViewModel by viewModels {
        val type = navArgs.frameType
        if (type == NotificationForecastFrameType.UNDEFINED_ERROR) {
            throw Throwable("undefined NotificationForecastFrameType")
        }

        return@viewModels PrefViewModel.Factory(
            type,
            navArgs.cityId,
        )
    }

    private fun onItemPrefClicked(item: PrefViewModel.ItemViewData) {
        val firebaseManager = FirebaseManager.getInstance()
        firebaseManager.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_PREF_CELL)

        // The factory was given navArgs' frame type and city id, which are read back here from the
        // view model.
        val cityId = viewModel.cityId
        val frameType = viewModel.frameType

        val directions = PrefDirections.toNavDirections(cityId, item.id, frameType)
        findNavController().navigate(directions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // A function reference keeps analytics and navigation in the fragment, out of
                    // the composable.
                    PrefScreen(viewModel = viewModel, onItemClick = ::onItemPrefClicked)
                }
            }
        }
    }
}
