/*
 * Carries the navigation arguments a city-level notification-forecast screen receives, turning
 * them into and back out of an Android `Bundle`. `toBundle` writes each value under a fixed string
 * key, choosing `putParcelable` or `putSerializable` from the value's declared type. `fromBundle`
 * reads the same keys back. The keys and the type checks must stay identical on both sides, or a
 * round trip fails. A missing frame type falls back to `UNDEFINED_ERROR`, while a missing
 * transition data object is an error.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationScreenTransitionData

/**
 * The `UNDEFINED_ERROR` default here must match the fallback in `fromBundle`, so that an argument
 * built without a frame type and one read from a bundle lacking the key compare equal.
 * `forecastNotificationScreenTransitionData` has no default and must always be supplied.
 */
data class PrefFragmentArgs(
    val targetNotificationFrameType: NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR,
    val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
) :
    NavArgs {
    /**
     * The suppression covers the casts below, which the compiler cannot prove. The
     * `isAssignableFrom` checks make sure that only a cast the type really supports is reached at
     * runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value, so the same branch is taken for
        // every instance. `Parcelable` is tried before `Serializable`, so a type implementing both
        // is stored as `Parcelable`.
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
            // Reached only when the transition data type implements neither interface, so a
            // `Bundle` cannot hold it at all.
            throw UnsupportedOperationException(
                ForecastNotificationScreenTransitionData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrefFragmentArgs {
            // Points the bundle at this app's class loader so that `get` can rebuild the app's own
            // `Parcelable`/`Serializable` classes stored in it.
            bundle.classLoader = PrefFragmentArgs::class.java.classLoader
            val __targetNotificationFrameType : NotificationForecastFrameType?
            if (bundle.containsKey("targetNotificationFrameType")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)
                ) {
                    // `bundle.get` returns whatever was stored under the key. A value of another
                    // type stored there makes this cast throw `ClassCastException`.
                    __targetNotificationFrameType =
                        bundle.get("targetNotificationFrameType") as NotificationForecastFrameType?
                } else {
                    throw UnsupportedOperationException(
                        NotificationForecastFrameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__targetNotificationFrameType == null) {
                    throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Same default as the constructor parameter, so `toBundle` followed by
                // `fromBundle` returns an equal object.
                __targetNotificationFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
            }
            val __forecastNotificationScreenTransitionData : ForecastNotificationScreenTransitionData?
            if (!bundle.containsKey("forecastNotificationScreenTransitionData")) {
                throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java) ||
                Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)
            ) {
                __forecastNotificationScreenTransitionData =
                    bundle.get("forecastNotificationScreenTransitionData") as ForecastNotificationScreenTransitionData?
            } else {
                throw UnsupportedOperationException(
                    ForecastNotificationScreenTransitionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected with the same exception type as a
            // missing key.
            if (__forecastNotificationScreenTransitionData == null) {
                throw IllegalArgumentException("Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
            }
            return PrefFragmentArgs(
                __targetNotificationFrameType,
                __forecastNotificationScreenTransitionData
            )
        }
    }
}
