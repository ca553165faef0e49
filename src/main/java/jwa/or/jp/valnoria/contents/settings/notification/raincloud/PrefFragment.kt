/*
 * Shows a sticky-header list of selectable items for rain-cloud notification settings and moves to
 * a city screen when one is tapped. The view model is built from this fragment's navigation
 * arguments. While the view is resumed, its shared flow of view data feeds an Epoxy controller.
 * Each tap logs an analytics event and then navigates with the item's prefId, forwarding the
 * current frame type and transition data. On each resume, the screen title is posted to the
 * activity-scoped SettingsViewModel.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.databinding.FragmentSettingsNotificationRainCloudSelectPrefBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.collect

class PrefFragment : Fragment(R.layout.fragment_settings_notification_rain_cloud_select_pref) {

    private val binding: FragmentSettingsNotificationRainCloudSelectPrefBinding by dataBinding()

    /**
     * The factory ignores modelClass and always returns PrefViewModel, so the unchecked cast holds
     * only for this property.
     */
    private val viewModel: PrefViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory runs when viewModel is first read, which is in setupViewModel. An
                // UNDEFINED_ERROR frame type therefore fails as soon as the view is created.
                if (navArgs.targetNotificationFrameType == NotificationRainCloudFrameType.UNDEFINED_ERROR) throw Throwable("undefined frame type")
                return PrefViewModel(
                        navArgs.targetNotificationFrameType,
                        navArgs.rainCloudNotificationScreenTransitionData
                ) as T
            }
        }
    }

    private val activityViewModel: SettingsViewModel by activityViewModels()

    private val navController by lazy { findNavController() }

    internal val navArgs: PrefFragmentArgs by navArgs()

    private fun setup() {
        setupViewModel()
        setupRecyclerView()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupRecyclerView() {

        // The controller gets a function that builds one listener per item, and each listener
        // captures its own item's prefId.
        val controller = PrefEpoxyController { item ->
            View.OnClickListener {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_CHANGE_PREF_CELL)
                // The frame type and transition data are passed along unchanged, so the city
                // screen carries on the same settings flow.
                val action = PrefFragmentDirections.actionNotificationRainCloudPrefFragmentToNotificationRainCloudCityFragment(
                        prefId = item.prefId,
                        targetFrameType = viewModel.targetFrameType,
                        rainCloudNotificationScreenTransitionData = viewModel.rainCloudNotificationScreenTransitionData
                )
                navController.navigate(action)
            }
        }

        binding.epoxyRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.epoxyRecyclerView.setController(controller)

        // Collection pauses while the view is below the resumed state and ends with the view
        // lifecycle, so setData only runs on a live view.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.viewDataListSharedFlow.collect {
                controller.setData(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
        // The title is posted on every resume, so returning from the city screen puts this header
        // back.
        activityViewModel
            .titleLive
            .postValue(resources.getString(R.string.settings_push_rain_cloud_pref_header_label))
    }
}
