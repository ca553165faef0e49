/*
 * Describes one Amedas point and its prefecture; Gson maps the snake-case JSON keys onto the
 * fields, and Parcelize lets instances travel in Android Bundles.
 */
package jwa.or.jp.valnoria.others.model.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
open class AmedasPointData(
	@SerializedName("map_pref_id")
	val prefId: Int,
	@SerializedName("map_pref_name")
	val prefName: String,
	@SerializedName("amedascode")
	val amedasCode: Int,
	@SerializedName("amedasname")
	val amedasName: String,
) : Parcelable
