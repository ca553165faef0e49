/*
 * Shows the cities of one prefecture so the user can pick the place for a forecast notification.
 * The CityViewModel is built from navigation arguments, and its shared flow of item lists is fed
 * into CityEpoxyController. Tapping a city sends the city's JIS code and the notification frame
 * type back as a fragment result. The fragment then pops back to NotificationSettingsFragment. The
 * list is set up in onViewCreated, and the screen title is set on the activity-scoped
 * SettingsViewModel in onResume.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.databinding.FragmentSettingsNotificationForecastSelectCityBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.putEnum

import kotlinx.coroutines.flow.collect

class CityFragment : Fragment(R.layout.fragment_settings_notification_forecast_select_city) {
    private val binding: FragmentSettingsNotificationForecastSelectCityBinding by dataBinding()

    private val viewModel: CityViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Throws(Throwable::class)
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory runs when viewModel is first accessed in setupViewModel. It then
                // reads the nav args, and a prefId of -1 or an UNDEFINED_ERROR frame type counts
                // as a missing argument and throws.
                val pointId = navArgs.prefId
                if (pointId == -1) throw Throwable("undefine prefId")
                val notificationFrameType = navArgs.targetNotificationFrameType
                if (notificationFrameType == NotificationForecastFrameType.UNDEFINED_ERROR) throw Throwable("undefined notificationFrameType")

                return CityViewModel(
                    pointId,
                    notificationFrameType,
                    navArgs.forecastNotificationScreenTransitionData
                ) as T
            }
        }
    }
    private val activityViewModel: SettingsViewModel by activityViewModels()
    private val navController: NavController by lazy {
        findNavController()
    }
    private val navArgs: CityFragmentArgs by navArgs()

    private fun setup() {
        setupViewModel()
        setupRecyclerView()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupRecyclerView() {
        val controller = CityEpoxyController { data ->
            View.OnClickListener {
                // The analytics event is sent first, before the result is published and the screen
                // is left.
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_CITY_CELL)

                val bundle = bundleOf(
                    "selectedJisCode" to data.pointData.jisCode
                )
                // The frame type goes into the same bundle, so the receiver knows which
                // notification slot the chosen city belongs to.
                bundle.putEnum("NotificationFrameType", viewModel.targetNotificationFrameType)
                // The result is posted on parentFragmentManager under the key "forecast/point".
                // Only a listener registered there with that exact key receives the bundle.
                parentFragmentManager.setFragmentResult("forecast/point", bundle)

                // Passing false keeps NotificationSettingsFragment on the stack and pops every
                // destination above it, including this one.
                navController.popBackStack(R.id.NotificationSettingsFragment, false)
            }
        }
        binding.epoxyRecyclerView.apply {
            layoutManager = StickyHeaderLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            val controller = controller
            setController(controller)
        }
        // launchWhenResumed suspends collection while the view is not resumed. Each emitted list
        // replaces the controller's data, which reruns buildModels.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.dataListSharedFlow.collect {
                controller.setData(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
    }

    override fun onResume() {
        super.onResume()

        // postValue updates the title LiveData that the activity shares. It runs on every resume,
        // so the title is restored when returning to this screen.
        activityViewModel.titleLive.postValue(getString(R.string.settings_push_forecast_point_label))
    }
}
