/*
 * Converts the city screen's navigation arguments to and from a Bundle: a prefecture id, a target
 * notification frame type and the transition data. toBundle writes each value under its property
 * name. For the two object values it picks putParcelable or putSerializable by checking at runtime
 * which interface the type implements. fromBundle reads the same keys back, falls back to -1 and
 * UNDEFINED_ERROR when the first two are absent, and requires the third, so the key strings in
 * both methods must stay identical for a round trip.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel

data class CityFragmentArgs(
    val prefId: Int = -1,
    val targetNotificationFrameType: NotificationForecastFrameType
        = NotificationForecastFrameType.UNDEFINED_ERROR,
    val forecastNotificationScreenTransitionData: NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The int is always written, so a default of -1 travels through the bundle and reads back
        // as -1 rather than as absent.
        result.putInt("prefId", this.prefId)
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable; fromBundle reads with a plain get, so either form comes back.
        if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
            result.putParcelable("forecastNotificationScreenTransitionData", this.forecastNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
            result.putSerializable("forecastNotificationScreenTransitionData", this.forecastNotificationScreenTransitionData as Serializable)
        } else {
            // Reached only when the transition data type implements neither interface, so toBundle
            // fails before returning any bundle.
            throw UnsupportedOperationException(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityFragmentArgs {
            var __prefId: Int
            var __targetNotificationFrameType: NotificationForecastFrameType
            var __forecastNotificationScreenTransitionData: NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
            // Setting the class loader lets get rebuild Parcelable or Serializable values of this
            // app's own classes from the bundle.
            bundle.setClassLoader(CityFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("prefId")) {
                __prefId = bundle.getInt("prefId")
            } else {
                __prefId = -1
            }
            if (bundle.containsKey("targetNotificationFrameType")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)
                ) {
                    @Suppress("UNCHECKED_CAST")
                    __targetNotificationFrameType = bundle.get("targetNotificationFrameType") as NotificationForecastFrameType?
                        ?: throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NotificationForecastFrameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key yields the default, matching the constructor's default value.
                __targetNotificationFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
            }
            if (bundle.containsKey("forecastNotificationScreenTransitionData")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)
                ) {
                    @Suppress("UNCHECKED_CAST")
                    __forecastNotificationScreenTransitionData = bundle.get("forecastNotificationScreenTransitionData") as NotificationSettingsViewModel.ForecastNotificationScreenTransitionData?
                        ?: throw IllegalArgumentException("Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This argument has no default, so a bundle without it cannot produce an instance.
                throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }
            // Positional order must match the constructor: prefId, frame type, transition data.
            return CityFragmentArgs(__prefId, __targetNotificationFrameType, __forecastNotificationScreenTransitionData)
        }
    }
}
