package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *
 * lat      Latitude    緯度
 * lon      Longitude   経度
 * alt      Altitude    高度
 * hacc     水平測位精度
 * vacc     高度測位精度
 */
@Keep
data class MyLocation(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("alt")
    val alt: Double,
    @SerializedName("hacc")
    val hacc: Float,
    @SerializedName("vacc")
    val vacc: Float,
) : CacheableData(), Serializable
