package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

// アメダスのポイントデータクラス
open class AmedasPointData(
    @SerializedName("map_pref_id") val prefId: Int,
    @SerializedName("map_pref_name") val prefName : String,
    @SerializedName("amedascode") val amedasCode: Int,
    @SerializedName("amedasname") val amedasName: String
)
