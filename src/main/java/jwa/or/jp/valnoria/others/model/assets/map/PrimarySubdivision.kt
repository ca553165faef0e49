/*
 * Holds one map subdivision record that Gson fills from JSON and that can be handed between
 * Android components as a Parcelable or Java Serializable.
 */
package jwa.or.jp.valnoria.others.model.assets.map

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@kotlinx.serialization.Serializable
data class PrimarySubdivision(
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("name2")
    val name2: String,
    @SerializedName("map_pref_id")
    val mapPrefId: Int,
    @SerializedName("map_pref_name")
    val mapPrefName: String
): Serializable, Parcelable
