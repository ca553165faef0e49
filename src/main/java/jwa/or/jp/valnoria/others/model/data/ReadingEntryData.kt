/*
 * Holds one reading article entry as Gson decodes it from JSON. Each @SerializedName maps a
 * snake_case key onto a camelCase property. Every value stays a String, including the image sizes,
 * the *_exist flags and the datetimes, so any numeric, boolean or date meaning must be parsed by
 * the caller.
 */
package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy cover all sixteen properties. Gson fills the fields reflectively
 * rather than through Kotlin's null checks, so a key absent from the JSON can leave a non-null
 * String property holding null.
 */
data class ReadingEntryData(

    // 記事タイトル
    @SerializedName("title")
    val title: String,

    // 記事種類
    @SerializedName("type")
    val articleType: String,

    // 記事URL
    @SerializedName("permalink")
    val permalink: String,

    // 要約本文
    @SerializedName("body_lead")
    val bodyLead: String,

    // 小画像URL
    @SerializedName("image")
    val image: String,

    // 画像サイズ(大)
    @SerializedName("large_image")
    val largeImage: String,

    // 小画像の画像幅
    @SerializedName("image_width")
    val imageWidth: String,

    // 小画像の画像高さ
    @SerializedName("image_height")
    val imageHeight: String,

    // 大画像の画像幅
    @SerializedName("large_image_width")
    val largeImageWidth: String,

    // 大画像の画像高さ
    @SerializedName("large_image_height")
    val largeImageHeight: String,

    // 公開日時
    @SerializedName("public_datetime")
    val publicDatetime: String,

    // 記事タイトルの存在可否
    @SerializedName("title_exist")
    val titleExist: String,

    // 要約本文の存在可否
    @SerializedName("body_lead_exist")
    val bodyLeadExist: String,

    // 小画像の存在可否
    @SerializedName("image_exist")
    val imageExist: String,

    // 公開日時の存在可否
    @SerializedName("public_datetime_exist")
    val publicDatetimeExist: String,

    // データ登録日時
    @SerializedName("timestamp")
    val timestamp: String

) {

}
