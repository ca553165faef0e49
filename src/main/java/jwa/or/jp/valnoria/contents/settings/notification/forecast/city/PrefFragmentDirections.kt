/*
 * Describes the one navigation step from the prefecture screen to the city screen: the action ID
 * plus the arguments to send. Callers get it only through the companion factory, as a
 * `NavDirections`. The navigation component then reads `actionId` and `arguments`. The arguments
 * `Bundle` uses the same keys and type checks as the destination's argument class, with `prefId`
 * added as a plain `Int`.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationScreenTransitionData

/**
 * The private constructor stops instantiation; the class serves only as a namespace for its
 * companion factory.
 */
class PrefFragmentDirections private constructor() {
    /**
     * Being a data class, two directions with equal `prefId`, frame type and transition data
     * compare equal.
     */
    private data class ActionNotificationForecastPrefFragmentToNotificationForecastCityFragment(
        val prefId: Int = -1,
        val targetNotificationFrameType: NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR,
        val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) :
        NavDirections {
        /**
         * Must name the action defined in the navigation graph resources, or navigation with this
         * object fails.
         */
        override val actionId: Int =
            R.id.action_NotificationForecastPrefFragment_to_NotificationForecastCityFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Always written. When the caller omits `prefId`, the destination receives -1.
            result.putInt("prefId", this.prefId)
            // Same declared-type branching as `PrefFragmentArgs.toBundle`, so the destination can
            // decode the frame type with its `fromBundle`.
            if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
                result.putParcelable(
                    "targetNotificationFrameType",
                    this.targetNotificationFrameType as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
                result.putSerializable(
                    "targetNotificationFrameType",
                    this.targetNotificationFrameType as Serializable
                )
            }
            if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
                result.putParcelable(
                    "forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
                result.putSerializable(
                    "forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Serializable
                )
            } else {
                // Thrown when `arguments` is read, not when the directions object is created, if
                // the transition data type supports neither interface.
                throw UnsupportedOperationException(
                    ForecastNotificationScreenTransitionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        /**
         * Returning the `NavDirections` interface keeps the private class hidden. For example,
         * passing only `forecastNotificationScreenTransitionData` yields `prefId` -1 and frame
         * type `UNDEFINED_ERROR`.
         */
        fun actionNotificationForecastPrefFragmentToNotificationForecastCityFragment(
            prefId: Int = -1,
            targetNotificationFrameType: NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR,
            forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
        ): NavDirections =
            ActionNotificationForecastPrefFragmentToNotificationForecastCityFragment(
                prefId,
                targetNotificationFrameType,
                forecastNotificationScreenTransitionData
            )
    }
}
