/*
 * Holds the city screen's navigation arguments (a prefecture id, required transition data and an
 * optional frame type) and converts them to and from a Bundle or a SavedStateHandle under fixed
 * string keys. The to-methods store each object by whichever of Parcelable or Serializable its
 * type implements, checked by reflection at runtime. The from-methods read the same keys back, so
 * the key strings must match across all four methods. The frame type may be absent and then falls
 * back to UNDEFINED_ERROR; prefId and the transition data must be present or reading throws.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType

/**
 * targetNotificationFrameType comes last and has a default, so callers can build the args with
 * just the first two values.
 */
data class CityFragmentArgs(
    val prefId: Int,

    val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData,

    val targetNotificationFrameType: NotificationRainCloudFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
) : NavArgs {
    /**
     * Returns a new Bundle that fromBundle can turn back into equal args, as long as both object
     * types pass the Parcelable or Serializable check.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("prefId", this.prefId)
        // Parcelable is tried before Serializable, and an enum type would take the Serializable
        // branch because java.lang.Enum implements Serializable. If the type is neither, the frame
        // type is left out and a later fromBundle reads UNDEFINED_ERROR instead.
        if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as Serializable)
        }

        if (Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
            result.putParcelable("rainCloudNotificationScreenTransitionData", this.rainCloudNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
            result.putSerializable("rainCloudNotificationScreenTransitionData", this.rainCloudNotificationScreenTransitionData as Serializable)
        } else {
            // The transition data has no default to fall back on, unlike the frame type, so an
            // unsupported type fails here at write time.
            throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle key for key but stores into a fresh SavedStateHandle, so
     * fromSavedStateHandle reads it back the same way.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("prefId", this.prefId)
        if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            result.set("targetNotificationFrameType", this.targetNotificationFrameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            result.set("targetNotificationFrameType", this.targetNotificationFrameType as Serializable)
        }

        if (Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
            result.set("rainCloudNotificationScreenTransitionData", this.rainCloudNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
            result.set("rainCloudNotificationScreenTransitionData", this.rainCloudNotificationScreenTransitionData as Serializable)
        } else {
            throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        /**
         * Reads prefId, then the frame type, then the transition data, and throws
         * IllegalArgumentException on a missing required key or a stored null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityFragmentArgs {
            // The class loader is set before any read so that app-defined Parcelable or
            // Serializable values can be unmarshalled from the Bundle.
            bundle.classLoader = CityFragmentArgs::class.java.classLoader
            val prefId: Int
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real id of 0.
            if (bundle.containsKey("prefId")) {
                prefId = bundle.getInt("prefId")
            } else {
                throw IllegalArgumentException("Required argument \"prefId\" is missing and does not have an android:defaultValue")
            }

            val targetNotificationFrameType: NotificationRainCloudFrameType?
            if (bundle.containsKey("targetNotificationFrameType")) {
                if (!Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java) && !Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                    throw UnsupportedOperationException(NotificationRainCloudFrameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key is not enough: a stored null is rejected, while an absent key
                // takes the default below.
                targetNotificationFrameType = bundle.get("targetNotificationFrameType") as NotificationRainCloudFrameType?
                if (targetNotificationFrameType == null) {
                    throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
                }
            } else {
                targetNotificationFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
            }

            val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData?
            if (bundle.containsKey("rainCloudNotificationScreenTransitionData")) {
                if (!Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java) && !Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
                    throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast gives null when the key maps to null, and that case is rejected just
                // below; a value of another type makes the cast throw ClassCastException.
                rainCloudNotificationScreenTransitionData = bundle.get("rainCloudNotificationScreenTransitionData") as RainCloudNotificationScreenTransitionData?
                if (rainCloudNotificationScreenTransitionData == null) {
                    throw IllegalArgumentException("Argument \"rainCloudNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rainCloudNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }

            return CityFragmentArgs(prefId, rainCloudNotificationScreenTransitionData, targetNotificationFrameType)
        }

        /**
         * Follows the same rules as fromBundle, but SavedStateHandle returns typed nullable
         * values, so prefId also needs a null check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CityFragmentArgs {
            val prefId: Int?
            if (savedStateHandle.contains("prefId")) {
                // get<Int> returns a nullable Int, so a key stored with a null value throws here
                // instead of becoming an id.
                prefId = savedStateHandle.get<Int>("prefId")
                if (prefId == null) {
                    throw IllegalArgumentException("Argument \"prefId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prefId\" is missing and does not have an android:defaultValue")
            }

            val targetNotificationFrameType: NotificationRainCloudFrameType?
            if (savedStateHandle.contains("targetNotificationFrameType")) {
                if (!Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java) && !Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                    throw UnsupportedOperationException(NotificationRainCloudFrameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                targetNotificationFrameType = savedStateHandle.get<NotificationRainCloudFrameType?>("targetNotificationFrameType")
                if (targetNotificationFrameType == null) {
                    throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value")
                }
            } else {
                // An absent key again falls back to UNDEFINED_ERROR, matching the constructor
                // default.
                targetNotificationFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
            }

            val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData?
            if (savedStateHandle.contains("rainCloudNotificationScreenTransitionData")) {
                if (!Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java) && !Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
                    throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                rainCloudNotificationScreenTransitionData = savedStateHandle.get<RainCloudNotificationScreenTransitionData?>("rainCloudNotificationScreenTransitionData")
                if (rainCloudNotificationScreenTransitionData == null) {
                    throw IllegalArgumentException("Argument \"rainCloudNotificationScreenTransitionData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rainCloudNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }

            // The arguments follow the constructor's order (prefId, transition data, frame type),
            // not the order in which the values were read.
            return CityFragmentArgs(prefId, rainCloudNotificationScreenTransitionData, targetNotificationFrameType)
        }
    }
}
