/*
 * Shows a Compose list of cities for one prefecture and, when a city is tapped, returns that
 * city's code to the forecast notification settings screen. The view model is built from the
 * navigation arguments, and a tap logs an analytics event, posts a fragment result under
 * "forecast/point", then pops back to that screen.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import jwa.or.jp.valnoria.others.AppResourceIds
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.put

class CityFragment : Fragment() {
	private val args : CityFragmentArgs by navArgs()

	/**
	 * The factory lambda runs on first access of viewModel, during composition, so a prefId of -1
	 * or an UNDEFINED_ERROR frame type throws then, not when the fragment is created.
	 */
	private val viewModel : CityViewModel by viewModels {
		if (args.prefId == -1) { throw Throwable(message = "undefine prefId") }
		if (args.frameType == NotificationForecastFrameType.UNDEFINED_ERROR) {
			throw Throwable(message = "undefined notificationFrameType")
		}
		CityViewModel.CityViewModelFactory(args.prefId, args.frameType, args.jisCode)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	) : View = ComposeView(requireContext()).apply {
		setContent {
			AppTheme {
				CityList(viewModel = viewModel, onItemCityClicked = ::onItemCityClicked)
			}
		}
	}

	private fun onItemCityClicked(item : CityViewModel.ItemViewData) {
		FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_CITY_CELL)
		val result = bundleOf(
			Pair("selectedJisCode", item.city.jisCode)
		)
		// The frame type goes in the same bundle, so the receiver gets both values with the
		// selected code.
		result.put("NotificationFrameType", viewModel.frameType)
		// Hand the selected city back to the forecast point setting screen
		parentFragmentManager.setFragmentResult("forecast/point", result)
		// With inclusive false, the settings fragment stays on the back stack and becomes the
		// visible screen again, while this fragment and any screens above the settings fragment
		// are removed.
		findNavController().popBackStack(destinationId = AppResourceIds.Id.notificationForecastSettingFragment, inclusive = false)
	}
}
