/*
 * Carries three tiers of forecast notification settings, each a nullable jisCode and delivery
 * timing, in a form kotlinx serialization, Java serialization and Parcel can all carry.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.data

import android.os.Parcelable
import androidx.annotation.Keep
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Keep
data class ForecastNotificationScreenTransitionData(
    val noPremiumData: ForecastNotificationData,
    val premium01Data: ForecastNotificationData,
    val premium02Data: ForecastNotificationData
) : java.io.Serializable, Parcelable {

    /**
     * The nested class must be serializable and parcelable itself so the outer class can be.
     */
    @Serializable
    @Parcelize
    data class ForecastNotificationData(
        val jisCode: Int?,
        val deliveryTiming: FcmForecastSettingsData.IDeliveryTiming?
    ) : java.io.Serializable, Parcelable {
    }
}
