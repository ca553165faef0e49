/*
 * Shows the forecast-days widget settings screen as Compose content inside a fragment, backed by a
 * ForecastDaysSettingsViewModel. Selecting an item sends an analytics select-content event, then
 * moves to the entry destination with the item's id and name. Each resume reports this screen's
 * name to analytics.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.pref

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.widget.NavIds
import jwa.or.jp.valnoria.widget.forecastdays.settings.pref.viewmodel.ForecastDaysSettingsViewModel
import timber.log.Timber

class ForecastDaysWidgetConfigPrefFragment : Fragment() {

    /**
     * Scoped to this fragment, so the model outlives configuration changes while the fragment
     * exists.
     */
    private val viewModel by viewModels<ForecastDaysSettingsViewModel>()


    private fun onEntrySelected(data: MapPrefEntryAssetsData) {
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_PREF_CELL
        )
        // The controller is looked up through the activity's nav host view, not through this
        // fragment's own view.
        val navHostFragment =
            requireActivity().findNavController(NavIds.Destinations.NAV_HOST)
        val currentDestination = navHostFragment.currentDestination
        // Navigates only while the settings screen is still current. A second tap that arrives
        // after navigation has started is ignored, because actionToEntry may not be valid from the
        // new destination.
        if (currentDestination?.id == NavIds.Destinations.FORECAST_DAYS_SETTINGS) {
            val action = ForecastDaysSettingsDirections.actionToEntry(data.id, data.name)
            navHostFragment.navigate(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ForecastDaysSettingsScreen(viewModel = viewModel,
                        onItemSelected = { item ->
                            onEntrySelected(item)
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        Timber.d("onResume() ")
        // Returns early, without reporting to analytics, when the fragment has no activity.
        if (activity == null) {
            return
        }
        // [FirebaseAnalytics] アナリティクス
        val fm = FirebaseManager.getInstance()
        fm.setCurrentScreenName(
            TAG,
            TAG
        )
    }

    companion object {
        private val TAG = ForecastDaysWidgetConfigPrefFragment::class.java.simpleName
    }

}
