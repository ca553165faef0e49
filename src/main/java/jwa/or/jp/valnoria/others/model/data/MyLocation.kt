/*
 * Carries one position reading as three Double fields and two Float fields. It can be read from
 * JSON by Gson or kotlinx.serialization, and passed between Android components as a Parcelable or
 * java.io.Serializable.
 */
package jwa.or.jp.valnoria.others.model.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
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
) : java.io.Serializable, Parcelable
