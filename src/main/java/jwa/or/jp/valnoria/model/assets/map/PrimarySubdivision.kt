/*
 * Serializable Gson model of a subdivision's "property" object; id has no SerializedName, so Gson
 * reads key "id".
 */
package jwa.or.jp.valnoria.model.assets.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrimarySubdivision(
    val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("name2") val name2: String,
    @SerializedName("map_pref_id") val mapPrefId: Int,  // key of Pref
    @SerializedName("map_pref_name") val mapPrefName: String
): Serializable
