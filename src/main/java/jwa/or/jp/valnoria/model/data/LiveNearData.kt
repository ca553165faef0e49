/*
 * Wraps a Gson-parsed list of nearby amedas points, each extending AmedasPointData with an address
 * that defaults to an empty string.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

data class LiveNearData(
        @SerializedName("entries")
        val nearAmedasPointDataList: List<NearAmedasPointData>
) {
    class NearAmedasPointData(@SerializedName("amedasaddress") val amedasAddress: String = "",
                              prefId: Int, prefName: String, amedasCode: Int, amedasName: String) :
            AmedasPointData(prefId, prefName, amedasCode, amedasName)
}
