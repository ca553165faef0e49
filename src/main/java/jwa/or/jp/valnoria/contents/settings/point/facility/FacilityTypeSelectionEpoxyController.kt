/*
 * Turns each facility type row into an Epoxy binding model. Tapping a row navigates to the
 * facility selection screen and passes that row's facility type as the argument.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemSettingsForecastPointFacilityTypeBindingModel_
import jwa.or.jp.valnoria.R
import timber.log.Timber

class FacilityTypeSelectionEpoxyController :
  TypedEpoxyController<List<FacilityTypeSelectionViewModel.ItemViewData>>() {

	override fun buildModels(data: List<FacilityTypeSelectionViewModel.ItemViewData>?) {
		data?.forEach {
			// Each model's id is the item's string form, so items whose toString results match
			// would share an id.
			ListItemSettingsForecastPointFacilityTypeBindingModel_()
			  .id(it.toString())
			  .viewData(it)
			  .clickListener { view ->
				  Timber.d("View.OnClickListener() ${it.facilityType}")
				  // The cast requires the row's context to be an AppCompatActivity whose layout
				  // holds nav_host_fragment; any other context throws ClassCastException.
				  val activityView = view.context as AppCompatActivity
				  activityView.findNavController(R.id.nav_host_fragment).navigate(
					FacilityTypeSelectionFragmentDirections.actionPointRegistrationFacilityTypeSelectionFragmentToPointRegistrationFacilitySelectionFragment(
					  it.facilityType
					)
				  )
			  }
			  .addTo(this)
		}
	}
}
