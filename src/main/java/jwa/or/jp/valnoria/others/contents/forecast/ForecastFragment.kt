/*
 * Hosts the forecast screen as a Compose view and gives ForecastScreenContent helpers for tab
 * icons, tab labels and a location permission dialog. Forecast and settings state come from
 * activity-scoped ViewModels, while hours state belongs to this fragment. On view creation the
 * activity intent goes to forecastViewModel.J and B runs. A settings collector, along with
 * onResume, calls forecastViewModel.G, and onPause calls F.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursViewModel
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursViewModelFactory
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.SettingsViewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.putEnum
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ForecastFragment: Fragment() {
	companion object
	
	// Owned by the activity's ViewModelStore, created with its own factory
	private val forecastViewModel: ForecastViewModel by viewModels({ requireActivity() }) {
		ForecastViewModel.Factory(requireActivity().application)
	}
	private val settingsViewModel: SettingsViewModel by activityViewModels()
	/**
	 * Uses the default owner, this fragment, so its instance is not shared with the activity the
	 * way the two ViewModels above are.
	 */
	internal val hoursViewModel: HoursViewModel by viewModels {
		HoursViewModelFactory(requireActivity().application)
	}
	
	/**
	 * Wraps s in an HTML font tag so HtmlCompat draws it in colour; s is inserted without
	 * escaping.
	 */
	private fun highlightText(s: String): String {
		return "<font color=\"#ee4444\">$s</font>"
	}
	
	/**
	 * Maps each point type to a drawable resource id. The exhaustive when over the four values
	 * means any new enum value needs a branch here.
	 */
	internal fun getPointTypeTitleRes(type: ForecastPointType) =
		when(type) {
			ForecastPointType.CURRENT_LOCATION -> {
				R.drawable.ic_tab_current_location
			}
			ForecastPointType.HOME -> {
				R.drawable.ic_tab_home
			}
			ForecastPointType.REGISTERED_CITY -> {
				R.drawable.ic_tab_registered_city
			}
			ForecastPointType.REGISTERED_FACILITY -> {
				R.drawable.ic_tab_registered_facility
			}
		}
	
	/**
	 * A null PointData gives an empty string for every type. Only current location and home get a
	 * suffix after jisName; a null jisName on the two registered types gives "".
	 */
	internal fun buildPointLabel(tab: Pair<ForecastPointType, PointData?>): String {
		return when(tab.first) {
			ForecastPointType.CURRENT_LOCATION -> {
				val data = tab.second ?: return ""
				data.jisName + "(現在地)"
			}
			ForecastPointType.HOME -> {
				val data = tab.second ?: return ""
				data.jisName + "(自宅)"
			}
			ForecastPointType.REGISTERED_CITY -> {
				val data = tab.second ?: return ""
				data.jisName ?: ""
			}
			ForecastPointType.REGISTERED_FACILITY -> {
				val data = tab.second ?: return ""
				data.jisName ?: ""
			}
		}
	}
	
	internal fun showLocationPermissionDialog() {
		// Returning when the fragment is detached avoids the exceptions requireActivity and
		// getString would throw.
		if(!isAdded) return
		
		val context = requireActivity()
		
		val dialog = DialogFactory().create(context, DialogFactory.Style.DEFAULT).
		setTitle("位置情報の権限が許可されていません").
		setPositiveButton("はい") { _, _ -> }
		
		val menuString = getString(R.string.settings_top_toolbar_title)
		val settingString = getString(R.string.settings_top_registration_point)
		val currentLocationCellTitleString = getString(R.string.settings_current_location_switch_text)
		
		// Parses the message as HTML so the three menu names, taken from string resources, show
		// highlighted in the menu path.
		dialog.setMessage(HtmlCompat.fromHtml("""
				<html>
				<p>位置情報取得権限が許可されていないため「現在地の天気予報」をOFFにしました.</p>
				<br/>
				<p>再度「現在地の天気予報」をONにする際はメニューの[${highlightText(menuString)}]>[${highlightText(settingString)}]>[${highlightText(currentLocationCellTitleString)}]からONにすることができます</p>
				</html>
			""".trimIndent(), HtmlCompat.FROM_HTML_MODE_COMPACT))
		dialog.show()
	}
	
	/**
	 * Sends the tab's type and possibly null point data to whatever listener is registered on
	 * parentFragmentManager for "currentTabData".
	 */
	private fun publishCurrentTab(tab: Pair<ForecastPointType, PointData?>) {
		val returnBundle = Bundle()
		returnBundle.putEnum("forecastTabType", tab.first)
		returnBundle.putSerializable("pointData", tab.second)
		parentFragmentManager.setFragmentResult("currentTabData", returnBundle)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		forecastViewModel.J(requireActivity().intent)
		forecastViewModel.B()
		
		// Only react when the settings flow emits true
		lifecycleScope.launch {
			settingsViewModel.v().filter {
				it
			}.collectLatest {
				forecastViewModel.G()
				settingsViewModel.p()
			}
		}
		
		// Passes this fragment and the view itself, so the screen can call the internal helpers
		// above.
		return ComposeView(requireContext()).apply {
			setContent {
				AppTheme {
					ForecastScreenContent(fragment = this@ForecastFragment, composeView = this@apply)
				}
			}
		}
	}
	
	override fun onPause() {
		super.onPause()
		forecastViewModel.F()
	}
	
	override fun onResume() {
		super.onResume()
		// G runs inside a coroutine both here and in the settings collector, while F in onPause is
		// called directly.
		lifecycleScope.launch {
			forecastViewModel.G()
		}
	}
}
