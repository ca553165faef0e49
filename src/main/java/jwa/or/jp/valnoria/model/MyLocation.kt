/*
 * Holds one position as latitude, longitude, altitude plus hacc and vacc, with Gson keys matching
 * the property names and Java serialization enabled.
 */
package jwa.or.jp.valnoria.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MyLocation(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double,
        @SerializedName("alt") val alt: Double,
        @SerializedName("hacc") val hacc: Float,
        @SerializedName("vacc") val vacc: Float
) : Serializable
