/*
 * Gson fills these read-only properties from the JSON keys named in each @SerializedName, and
 * every value, including the image sizes and publication date, is kept as a String. Data-class
 * equality compares all sixteen fields, so two entries that differ only in timestamp are unequal.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

/**
 * The constructor has no default values, so code that builds an entry by hand must pass every
 * field; widths, heights and dates must be parsed before use.
 */
data class ReadingEntryData(

	/**
	 *  タイトル
	 */
	@SerializedName("title")
	val title: String,

	/**
	 * 記事の種類
	 */
	@SerializedName("type")
	val articleType: String,

	/**
	 *  記事WebページのURL
	 */
	@SerializedName("permalink")
	val permalink: String,

	/**
	 *  本文
	 */
	@SerializedName("body_lead")
	val bodyLead: String,

	/**
	 *  画像URL
	 */
	@SerializedName("image")
	val image: String,

	/**
	 *  大きい画像URL
	 */
	@SerializedName("large_image")
	val largeImage: String,

	/**
	 *  画像の横幅
	 */
	@SerializedName("image_width")
	val imageWidth: String,

	/**
	 *  画像の高さ
	 */
	@SerializedName("image_height")
	val imageHeight: String,

	/**
	 *  大きい画像の横幅
	 */
	@SerializedName("large_image_width")
	val largeImageWidth: String,

	/**
	 *  大きい画像の高さ
	 */
	@SerializedName("large_image_height")
	val largeImageHeight: String,

	/**
	 *  公開日時
	 */
	@SerializedName("public_datetime")
	val publicDatetime: String,

	@SerializedName("title_exist")
	val titleExist: String,
	@SerializedName("body_lead_exist")
	val bodyLeadExist: String,
	@SerializedName("image_exist")
	val imageExist: String,
	@SerializedName("public_datetime_exist")
	val publicDatetimeExist: String,
	/**
	 * タイムスタンプ
	 */
	@SerializedName("timestamp")
	val timestamp: String

)
