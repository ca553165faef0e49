package jwa.or.jp.valnoria.others.model.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the "center" array of the hazard map list: a shelter with its place.
 */
@Parcelize
data class CenterData(
	@SerializedName("name")
	val name: String,
	@SerializedName("address")
	val address: String,
	@SerializedName("lat")
	val latitude: Double,
	@SerializedName("lng")
	val longitude: Double,
) : Parcelable
