package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The brine van (background jack) campaign read from Remote Config: images, link, the prefectures
 * it targets (empty for all) and its period as "yyyyMMdd HH:mm" texts.
 */
@Serializable
data class BrineVanV2Data(
    @SerialName("unit_id") @SerializedName("unit_id")
    val unitId: String = "",
    @SerialName("background_image_url") @SerializedName("background_image_url")
    val backgroundImageUrl: String = "",
    @SerialName("banner_image_url") @SerializedName("banner_image_url")
    val bannerImageUrl: String = "",
    @SerialName("banner_url") @SerializedName("banner_url")
    val bannerUrl: String = "",
    @SerialName("target_prefs") @SerializedName("target_prefs")
    val targetPrefs: List<String> = emptyList(),
    @SerialName("start_date") @SerializedName("start_date")
    val startDate: String = "",
    @SerialName("end_date") @SerializedName("end_date")
    val endDate: String = "",
)
