/*
 * Builds the pref list for the widget settings, grouped into sticky sections by map area. A tap on
 * a row logs an analytics event and then navigates to the select-pref destination with that
 * entry's id and name. Each row holds its own listener that keeps the entry, so a tap needs no
 * lookup by position.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.others.SectionHeaderModel
import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData
import jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowOnClickListener
import jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowViewData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.canNavigate
import jwa.or.jp.valnoria.widget.PrefItemModel
import jwa.or.jp.valnoria.widget.R

class PrefSelectionEpoxyController: TypedEpoxyController<List<MapPrefEntryAssetsData>?>() {

	override fun buildModels(data: List<MapPrefEntryAssetsData>?) {
		
		// A header is added only when mapAreaId differs from the previous entry's, so entries must
		// arrive grouped by area, and null data builds no models.
		var mapAreaId = 0
		
		data?.forEachIndexed { _, mapPrefEntryAssetsData ->
			
			if (mapAreaId != mapPrefEntryAssetsData.mapAreaId) {
				
				mapAreaId = mapPrefEntryAssetsData.mapAreaId
				
				/*
				 * imported from :others module
				 */
				SectionHeaderModel()
					.id(mapPrefEntryAssetsData.mapAreaId)
					.title(mapPrefEntryAssetsData.mapAreaName)
					.addTo(this)
			}
			
			// Row ids come from the entry id, while header ids come from the area id.
			PrefItemModel()
				.id(mapPrefEntryAssetsData.id)
				.mapPrefEntry(mapPrefEntryAssetsData)
				.clickListener(onClick(mapPrefEntryAssetsData))
				.addTo(this)
		}
	}
	
	private fun onClick(data: MapPrefEntryAssetsData) = PrefClickListener(data)
	
	class PrefClickListener(private val data: MapPrefEntryAssetsData): ListItemRightArrowOnClickListener {
		override fun onItemClick(v: View, item: ListItemRightArrowViewData) {
			
			FirebaseManager.getInstance()
				.sendSelectContentsEvent(SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_PREF_CELL)
			
			// The view's context must be an AppCompatActivity that hosts R.id.nav_host, or the
			// cast or the lookup fails.
			val parentActivity = v.context as AppCompatActivity
			val navController = Navigation.findNavController(parentActivity, R.id.nav_host)
			val directions = ForecastDaysPrefDirections.actionSelectPref(data.id, data.name)
			
			// If canNavigate rejects the action, the tap only logs the event.
			if (navController.canNavigate(R.id.action_select_pref)) navController.navigate(directions)
		}
	}
	
	override fun isStickyHeader(position: Int): Boolean {
		return adapter.getModelAtPosition(position) is SectionHeaderModel
	}
}
