/*
 * Hosts the pref list of the forecast-days widget settings. Once the view exists, it sets up a
 * sticky-header RecyclerView driven by PrefSelectionEpoxyController and passes it every list
 * emitted by the view model's prefs flow. On resume it reports this screen to FirebaseManager
 * under the class's simple name.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindingdelegate.dataBinding
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.widget.R
import jwa.or.jp.valnoria.widget.databinding.FragmentWidgetForecastDaysPrefBinding
import timber.log.Timber

class ForecastDaysWidgetConfigPrefFragment: Fragment(R.layout.fragment_widget_forecast_days_pref) {

	private val binding: FragmentWidgetForecastDaysPrefBinding by dataBinding()
	private val viewModel: ForecastDaysViewModel by viewModels()

	override fun onResume() {
		super.onResume()

		Timber.a("onResume() ")

		// The report runs only while the fragment is attached to an activity, so requireActivity
		// inside it cannot throw.
		activity?.let {
			FirebaseManager.getInstance().setCurrentScreenName(requireActivity().application, TAG, TAG)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initViews()
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	private fun initViews() {
		/*
		 * Epoxy
		 */
		setupEpoxy()
	}

	private fun setupEpoxy(): Unit = PrefSelectionEpoxyController().let { controller ->

		binding.recyclerView.apply {

			/*
			 * sticky headers
			 */
			layoutManager = StickyHeaderLinearLayoutManager(requireActivity())
		}
		// The layout manager is set before the controller is attached, and sticky headers need
		// both it and the controller's isStickyHeader.
		binding.recyclerView.setController(controller)
		lifecycleScope.b {
			// Every emitted list replaces the controller's data, which rebuilds all models.
			viewModel.prefs().collect { list ->
				controller.setData(list)
			}
		}
	}

	companion object {
		private val TAG = ForecastDaysWidgetConfigPrefFragment::class.java.simpleName
	}
}
