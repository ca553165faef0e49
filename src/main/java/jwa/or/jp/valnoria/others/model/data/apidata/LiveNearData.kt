/*
 * Gson model that turns the JSON "entries" array into a list of nearby Amedas points.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.AmedasPointData

data class LiveNearData(
    @SerializedName("entries") val nearAmedasPointDataList: List<NearAmedasPointData>
) : ApiData {
    /**
     * Only amedasAddress becomes a field here; the other four arguments pass straight to
     * AmedasPointData, so any JSON mapping for them comes from that class.
     */
    class NearAmedasPointData(
        @SerializedName("amedasaddress") val amedasAddress: String = "",
        amedasCode: Int,
        prefName: String,
        prefCode: Int,
        amedasName: String
    ) : AmedasPointData(amedasCode, prefName, prefCode, amedasName)
}
