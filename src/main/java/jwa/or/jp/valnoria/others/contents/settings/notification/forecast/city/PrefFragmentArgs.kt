/*
 * Carries a screen's two navigation arguments, a ForecastNotificationScreenTransitionData and a
 * NotificationForecastFrameType, and converts them to and from a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write each value under a fixed string key, picking the
 * Parcelable or Serializable form by checking the declared class at run time. fromBundle and
 * fromSavedStateHandle read the same keys back and rebuild the object. Keys and the default must
 * match on both sides for a round trip to return the same values. The transition data is required,
 * while the frame type falls back to UNDEFINED_ERROR when its key is absent.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType

/**
 * Implements NavArgs so the navigation library can hand these values to the destination. The
 * default for targetNotificationFrameType is the same UNDEFINED_ERROR the readers use when the key
 * is missing.
 */
data class PrefFragmentArgs(
    val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
    val targetNotificationFrameType: NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call. The class checks depend only on declared types, so the
     * same branch is taken every time. Parcelable is tried first, so a type implementing both
     * interfaces is stored as Parcelable.
     */
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // If the frame type class is neither Parcelable nor Serializable, no entry is written for
        // it, and fromBundle would later yield UNDEFINED_ERROR instead of the real value.
        if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            __result.putParcelable("targetNotificationFrameType",
                    this.targetNotificationFrameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            __result.putSerializable("targetNotificationFrameType",
                    this.targetNotificationFrameType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
            __result.putParcelable("forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
            __result.putSerializable("forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Serializable)
        } else {
            // Unlike the frame type, the transition data has no default, so a type that can be
            // stored neither way fails here. Otherwise this method would produce a Bundle that
            // fromBundle rejects as missing a required key.
            throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    /**
     * Mirrors toBundle key for key and branch for branch, but stores into a new SavedStateHandle
     * through set. Any change to keys or branch order must be made in both writers and both
     * readers.
     */
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            __result.set("targetNotificationFrameType", this.targetNotificationFrameType as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            __result.set("targetNotificationFrameType", this.targetNotificationFrameType as
                    Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
            __result.set("forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
            __result.set("forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Serializable)
        } else {
            throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        /**
         * JvmStatic lets Java callers use PrefFragmentArgs.fromBundle without going through the
         * companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrefFragmentArgs {
            // This is set before any value is read so Parcelable entries can be unmarshalled with
            // this app's classes.
            bundle.classLoader = PrefFragmentArgs::class.java.classLoader
            val __forecastNotificationScreenTransitionData : ForecastNotificationScreenTransitionData?
            val __targetNotificationFrameType : NotificationForecastFrameType
            // Example: a Bundle holding only the transition data skips this branch and gets
            // UNDEFINED_ERROR. A Bundle holding this key mapped to null enters it and throws
            // IllegalArgumentException at the elvis.
            if (bundle.containsKey("targetNotificationFrameType")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java) || Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
                    // The cast is the only type check, so an entry of another type under this key
                    // ends in ClassCastException.
                    __targetNotificationFrameType =
                            bundle.get("targetNotificationFrameType") as NotificationForecastFrameType? ?: throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NotificationForecastFrameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __targetNotificationFrameType =
                        NotificationForecastFrameType.UNDEFINED_ERROR
            }
            // Both a missing key and a null value end in IllegalArgumentException, with different
            // messages so the two cases can be told apart.
            if (bundle.containsKey("forecastNotificationScreenTransitionData")) {
                if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java) || Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
                    __forecastNotificationScreenTransitionData =
                            bundle.get("forecastNotificationScreenTransitionData") as ForecastNotificationScreenTransitionData?
                } else {
                    throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__forecastNotificationScreenTransitionData == null) {
                    throw IllegalArgumentException("Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }
            // Reaching here means the null check above passed, which lets the nullable local be
            // smart-cast to the non-null constructor parameter.
            return PrefFragmentArgs(__forecastNotificationScreenTransitionData,
                    __targetNotificationFrameType)
        }

        /**
         * Follows the same rules as fromBundle, but reads from a SavedStateHandle: contains tests
         * for the key, and get returns the stored value or null. There is no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrefFragmentArgs {
            val __forecastNotificationScreenTransitionData : ForecastNotificationScreenTransitionData?
            val __targetNotificationFrameType : NotificationForecastFrameType
            if (savedStateHandle.contains("targetNotificationFrameType")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java) || Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
                    __targetNotificationFrameType =
                            savedStateHandle.get<NotificationForecastFrameType?>("targetNotificationFrameType") ?: throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(NotificationForecastFrameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __targetNotificationFrameType =
                        NotificationForecastFrameType.UNDEFINED_ERROR
            }
            if (savedStateHandle.contains("forecastNotificationScreenTransitionData")) {
                if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java) || Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
                    __forecastNotificationScreenTransitionData =
                            savedStateHandle.get<ForecastNotificationScreenTransitionData?>("forecastNotificationScreenTransitionData")
                } else {
                    throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a present key holding null is rejected here, while an absent
                // key falls through to the missing-argument error below.
                if (__forecastNotificationScreenTransitionData == null) {
                    throw IllegalArgumentException("Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }
            return PrefFragmentArgs(__forecastNotificationScreenTransitionData,
                    __targetNotificationFrameType)
        }
    }
}
