/*
 * Shows a list of cities for the prefId passed in navigation arguments and returns the one the
 * user taps. The view model is built from those arguments and exposes a shared flow of item lists,
 * which is fed into an Epoxy controller on a sticky-header layout. A tap logs an analytics event,
 * hands the city's jisCode and the target frame type back as a fragment result, and pops back to
 * the notification settings screen.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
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
import jwa.or.jp.valnoria.databinding.FragmentSettingsNotificationRainCloudSelectCityBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.putEnum

import kotlinx.coroutines.flow.collect

class CityFragment : Fragment(R.layout.fragment_settings_notification_rain_cloud_select_city) {

    private val binding: FragmentSettingsNotificationRainCloudSelectCityBinding by dataBinding()
    /**
     * Custom factory so CityViewModel gets its constructor values from navArgs; it throws for
     * UNDEFINED_ERROR, which surfaces the first time viewModel is read, in setupViewModel during
     * onViewCreated.
     */
    private val viewModel: CityViewModel by viewModels { object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (navArgs.targetNotificationFrameType == NotificationRainCloudFrameType.UNDEFINED_ERROR) {
                throw Throwable("undefined frame type")
            }
            return CityViewModel(navArgs.prefId, navArgs.targetNotificationFrameType, navArgs.rainCloudNotificationScreenTransitionData) as T
        }
    } }
    private val activityViewModel: SettingsViewModel by activityViewModels()

    val navArgs by navArgs<CityFragmentArgs>()
    private val navController by lazy { findNavController() }

    private fun setup() {
        setupViewModel()
        setupRecyclerView()
    }
    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupRecyclerView() {
        // The controller receives a lambda that builds one click listener per city item.
        val controller = CityEpoxyController { item ->
            View.OnClickListener {
                FirebaseManager
                    .getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_CHANGE_CITY_CELL)
                // Hand the selected city back to the notification settings screen
                val bundle = bundleOf("selectedJisCode" to item.pointData.jisCode).apply {
                    // The result carries the frame type this view model was created with, next to
                    // the jisCode.
                    putEnum("NotificationFrameType", viewModel.targetFrameType)
                }
                // The result is set before navigating, so a listener for "raincloud/point" on
                // parentFragmentManager gets it once it is started again.
                parentFragmentManager.setFragmentResult("raincloud/point", bundle)
                // Passing false keeps NotificationSettingsFragment and removes every destination
                // above it, not only this one.
                navController.popBackStack(R.id.NotificationSettingsFragment, false)
            }
        }
        val context = requireContext()
        binding.epoxyRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(context)
        binding.epoxyRecyclerView.setController(controller)
        // Collection is tied to the view lifecycle and suspended while not resumed; each emitted
        // list replaces the controller's data.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.dataListSharedFlow.collect {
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
        // Set on every resume so the shared title is restored when coming back to this screen.
        activityViewModel.titleLive.postValue(getString(R.string.settings_push_rain_cloud_city_header_label))
    }

}
