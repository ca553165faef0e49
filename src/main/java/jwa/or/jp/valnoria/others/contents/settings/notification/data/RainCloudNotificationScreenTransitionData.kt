/*
 * Bundles one rain-cloud notification setting per tier (no premium, premium 1, premium 2) into a
 * value that can cross screens via Parcelable, Java Serializable or kotlinx serialization.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@Parcelize
@KSerializable
@Keep
data class RainCloudNotificationScreenTransitionData(
    val noPremiumData: RainCloudNotificationData,
    val premium1Data: RainCloudNotificationData,
    val premium2Data: RainCloudNotificationData,
) : Parcelable, Serializable {
    /**
     * Each tier holds only an optional area code.
     */
    @Parcelize
    @KSerializable
    data class RainCloudNotificationData(
        /**
         * JISコードにすること。値はnullで良い。
         */
        val jisCode: Int?
    ) : Parcelable, Serializable
}
