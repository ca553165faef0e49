/*
 * Holds the two optional banners that Gson reads from a JSON object, one under "before_diagnosis"
 * and one under "after_diagnosis". A key that is missing or null leaves its property null.
 */
package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

data class MyEltavikCampaign(
    @SerializedName("before_diagnosis")
    val beforeDiagnosis: DiagnosisBanner?,

    @SerializedName("after_diagnosis")
    val afterDiagnosis: DiagnosisBanner?
) {
    /**
     * Each banner keeps its image size as Ints and its dates as raw strings; nothing here parses
     * or checks them.
     */
    data class DiagnosisBanner(
        @SerializedName("banner_image")
        val bannerImage: String,

        @SerializedName("banner_image_width")
        val bannerImageWidth: Int,

        @SerializedName("banner_image_height")
        val bannerImageHeight: Int,

        @SerializedName("banner_link")
        val bannerLink: String,

        @SerializedName("start_date")
        val startDate: String,

        @SerializedName("end_date")
        val endDate: String,
    )
}
