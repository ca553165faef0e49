package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

/**
 * The brine van banner as the forecast screen reads it: its unit, link and period as
 * "yyyyMMdd HH:mm" texts.
 */
data class BrineVanData(
    @SerializedName("unit_id")
    val unitId: String = "",
    @SerializedName("banner_url")
    val bannerUrl: String = "",
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
)
