/*
 * Shows a list of pref items and opens the city screen for the item the user taps. The navigation
 * arguments are needed first: they build the view model and are passed on to the next screen. Once
 * the view exists, the view model is bound to the layout, and the items its shared flow emits are
 * handed to an Epoxy controller. Each tap sends an analytics event and then navigates. On every
 * resume, the screen's title is posted to the activity-scoped settings view model.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.databinding.FragmentSettingsNotificationForecastSelectPrefBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.collect

class PrefFragment :
    Fragment(R.layout.fragment_settings_notification_forecast_select_pref) {

    private val binding by dataBinding<FragmentSettingsNotificationForecastSelectPrefBinding>()

    /**
     * The factory runs on the first access, during onViewCreated. It reads the navigation
     * arguments at that moment, so an UNDEFINED_ERROR frame type makes the fragment throw while
     * its view is being set up.
     */
    private val viewModel: PrefViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                val targetNotificationFrameType = navArgs.targetNotificationFrameType
                if (targetNotificationFrameType == NotificationForecastFrameType.UNDEFINED_ERROR) {
                    throw Throwable("undefined NotificationForecastFrameType")
                }
                // The cast is unchecked because the factory ignores modelClass and always builds a
                // PrefViewModel.
                @Suppress("UNCHECKED_CAST")
                return PrefViewModel(
                    targetNotificationFrameType,
                    navArgs.forecastNotificationScreenTransitionData,
                ) as T
            }
        }
    }

    private val activityViewModel: SettingsViewModel by activityViewModels()

    private val navController: NavController by lazy { findNavController() }

    private val navArgs: PrefFragmentArgs by navArgs()

    private fun setup() {
        setupViewModel()
        setupEpoxy()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupEpoxy() {
        // The controller calls this lambda for each item, so every click listener captures that
        // item's prefId.
        val epoxyController = PrefEpoxyController { itemViewData ->
            View.OnClickListener {
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_PREF_CELL
                )
                // The frame type and transition data are passed on unchanged, so the city screen
                // gets the same context this screen received.
                val directions = PrefFragmentDirections
                    .actionNotificationForecastPrefFragmentToNotificationForecastCityFragment(
                        prefId = itemViewData.prefId,
                        targetNotificationFrameType = viewModel.targetNotificationFrameType,
                        forecastNotificationScreenTransitionData = viewModel.forecastNotificationScreenTransitionData,
                    )
                navController.navigate(directions)
            }
        }
        binding.epoxyRecyclerView.apply {
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            setController(epoxyController)
        }
        // Collection is tied to the view lifecycle and is suspended whenever the fragment is not
        // resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.viewDataListSharedFlow.collect { viewDataList ->
                epoxyController.setData(viewDataList)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the title comes back when the user returns from the city
        // screen.
        activityViewModel.titleLive.postValue(getString(R.string.settings_push_forecast_pref_label))
    }
}
