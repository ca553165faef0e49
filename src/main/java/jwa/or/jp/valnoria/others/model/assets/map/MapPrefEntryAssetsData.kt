/*
 * Gson model for one row of map_pref_entries.json, also shown as a list item whose title is its
 * name.
 */
package jwa.or.jp.valnoria.others.model.assets.map

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowViewData

data class MapPrefEntryAssetsData(
    val id: Int = 0,
    var name: String = "",
    @SerializedName("map_area_name") var mapAreaName: String = "",
    @SerializedName("map_area_id") val mapAreaId: Int = 0,
): ListItemRightArrowViewData {
    override fun getTitleText() = name
    companion object {
        /**
         * Builds a new object on each access, with id and mapAreaId left at 0; as a data class,
         * every such copy is equal to the others.
         */
        val CURRENT_LOCATION get() = MapPrefEntryAssetsData(name = "現在地を設定", mapAreaName = "現在地")
    }
}
