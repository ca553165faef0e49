/*
 * Turns the prefecture list into a sticky-header list: one section header per map area, each
 * followed by one clickable row per prefecture. Tapping a row logs a select-content event and
 * navigates to the city selection screen with that prefecture's id and name, which
 * CitySelectionFragmentArgs later reads back.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemSectionHeaderBindingModel_
import jwa.or.jp.valnoria.ListItemSettingsForecastPointSelectionPrefBindingModel_
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams

class PrefSelectionEpoxyController : TypedEpoxyController<List<PrefSelectionViewModel.ItemViewData>>() {

    /**
     * Only area header models report true, so the sticky layout manager pins a header while its
     * prefectures scroll beneath it.
     */
    override fun isStickyHeader(position: Int): Boolean {
        val model = adapter.getModelAtPosition(position)
        return (model is ListItemSectionHeaderBindingModel_)
    }

    override fun buildModels(dataList: List<PrefSelectionViewModel.ItemViewData>?) {
        dataList?.let {
            // A header is added whenever the area name differs from the previous item's, so items
            // of one area must be consecutive; areas A, A, B give headers A and B, but A, B, A
            // repeats the A header.
            var prevAreaName = ""
            it.forEach { item ->

                // セクションヘッダ追加
                if (prevAreaName != item.prefData.mapAreaName) {
                    prevAreaName = item.prefData.mapAreaName
                    ListItemSectionHeaderBindingModel_()
                        .titleText(item.prefData.mapAreaName)
                        .id(item.prefData.mapAreaId)
                        .addTo(this)
                }

                // アイテム追加
                ListItemSettingsForecastPointSelectionPrefBindingModel_()
                    .viewData(item)
                    .clickListener(onClick(item))
                    .id(item.prefData.id)
                    .animVisibility(View.VISIBLE)
                    .enabled(true)
                    .titleText(item.titleText)
                    .addTo(this)
            }
        }
    }

    private fun onClick(item: PrefSelectionViewModel.ItemViewData): View.OnClickListener {
        return View.OnClickListener {
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_CITY_SELECT_PREF_CELL)
            // The view's context is cast to AppCompatActivity to find the nav controller; a view
            // in any other context makes the cast throw ClassCastException.
            it.context.let { context ->
                (context as AppCompatActivity).let { appCompatActivity ->
                    val navController = appCompatActivity.findNavController(R.id.nav_host_fragment)
                    val action = PrefSelectionFragmentDirections.actionPointRegistrationPrefSelectionFragmentToPointRegistrationCitySelectionFragment(
                        item.prefData.id, item.prefData.name
                    )
                    navController.navigate(action)
                }
            }
        }
    }
}
