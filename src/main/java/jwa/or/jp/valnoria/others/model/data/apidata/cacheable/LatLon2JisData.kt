/*
 * Holds a Gson-mapped result pairing an integer jiscode with a name, as cacheable data.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

data class LatLon2JisData (

        @SerializedName("jiscode")
        val jisCode: Int,
        @SerializedName("name")
        val name: String

) : CacheableData()
