/*
 * Describes one municipality's hazard values, address and coordinates, filled by Gson from
 * snake-case JSON keys and passed between Android components through Parcelize.
 */
package jwa.or.jp.valnoria.others.model.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * As a data class, equality and copy cover every field, including the note, so two entries with
 * the same city code but different hazard values are not equal.
 */
@Parcelize
data class AreaData(
	// 市区町村コード
	@SerializedName("city_code")
	val cityCode: String,
	// 名称
	@SerializedName("name")
	val name: String,
	// アドレス
	@SerializedName("address")
	val address: String,
	// 洪水
	@SerializedName("flood")
	val flood: Int,
	// 地すべり
	@SerializedName("landslide")
	val landslide: Int,
	// 高潮
	@SerializedName("storm_surge")
	val stormSurge: Int,
	// 地震
	@SerializedName("earthquake")
	val earthquake: Int,
	// 津波
	@SerializedName("tsunami")
	val tsunami: Int,
	// 大規模な火事
	@SerializedName("fire")
	val fire: Int,
	// 内水
	@SerializedName("inland_flooding")
	val inlandFlooding: Int,
	// 火山
	@SerializedName("volcano")
	val volcano: Int,
	// 緯度
	@SerializedName("lat")
	val lat: Double,
	// 経度
	@SerializedName("lng")
	val lng: Double,
	@SerializedName("note")
	val note: String,
) : Parcelable
