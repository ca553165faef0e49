/*
 * Carries one position fix (latitude, longitude, altitude, and horizontal and vertical accuracy)
 * as a Parcelable that kotlinx.serialization can also encode.
 */
package jwa.or.jp.valnoria.domain.model.location

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@Keep
data class MyLocation(
    val lat: Double, // 緯度
    val lon: Double, // 経度
    val alt: Double, // 標高
    val hacc: Float, // 水平方向位置精度
    val vacc: Float // 垂直方向位置精度
) : Parcelable
