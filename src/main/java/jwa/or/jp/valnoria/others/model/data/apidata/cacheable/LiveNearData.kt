/*
 * Maps the JSON entries array into a list of nearby Amedas points, each adding an address to
 * AmedasPointData.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

import jwa.or.jp.valnoria.others.model.data.AmedasPointData

data class LiveNearData (

    @SerializedName("entries")
    val nearAmedasPointDataList: List<NearAmedasPointData>

) : CacheableData() {

    /**
     * The other four constructor arguments pass straight to AmedasPointData.
     */
    class NearAmedasPointData(

        @SerializedName("amedasaddress")
        val amedasAddress: String = "",
        prefCode: Int, prefName: String,
        amedasCode: Int, amedasName: String

    ) : AmedasPointData(prefCode, prefName, amedasCode, amedasName)

}
