/*
 * Converts the two arguments of a rain-cloud notification settings screen between a typed object
 * and the two Android containers that can carry them: a Bundle and a SavedStateHandle. Writing
 * goes through toBundle or toSavedStateHandle, and reading goes through the companion's fromBundle
 * or fromSavedStateHandle. Both directions use the same fixed string keys. A missing frame type
 * falls back to UNDEFINED_ERROR, while a missing or null transition data is an error.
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
 * The constructor takes the transition data first and the frame type second. Both factory methods
 * pass their values in that order.
 */
data class PrefFragmentArgs(
    val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData,
    val targetNotificationFrameType: NotificationRainCloudFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
) : NavArgs {
    /**
     * For each argument, Parcelable is tried before Serializable, and the value is put under a key
     * matching its property name. The isAssignableFrom checks look at the declared classes rather
     * than the values, so every call on a given build takes the same branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the frame type class is neither Parcelable nor Serializable, nothing is written for
        // this key and no exception is thrown. fromBundle would then read the frame type back as
        // UNDEFINED_ERROR.
        if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            // The default value is written explicitly too. An instance built with only transition
            // data still stores UNDEFINED_ERROR under this key.
            result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
            result.putParcelable("rainCloudNotificationScreenTransitionData", this.rainCloudNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
            result.putSerializable("rainCloudNotificationScreenTransitionData", this.rainCloudNotificationScreenTransitionData as Serializable)
        } else {
            // Unlike the frame type, the transition data has no fallback. A class that fits
            // neither container type stops serialization here, before the Bundle is returned.
            throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so either
     * container can be read back by its matching factory.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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
            throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrefFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any reads, so that
            // bundle.get can rebuild Parcelable or Serializable values of the app's own types.
            bundle.classLoader = PrefFragmentArgs::class.java.classLoader
            val __targetNotificationFrameType : NotificationRainCloudFrameType
            // An absent key and a key holding null are treated differently. For example, a Bundle
            // holding only the transition data yields UNDEFINED_ERROR, but a Bundle holding
            // targetNotificationFrameType = null throws IllegalArgumentException.
            if (bundle.containsKey("targetNotificationFrameType")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java) || Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                    // The cast is to the nullable type, so a stored null reaches the elvis
                    // operator and raises IllegalArgumentException rather than a cast failure.
                    __targetNotificationFrameType = bundle.get("targetNotificationFrameType") as NotificationRainCloudFrameType? ?: throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NotificationRainCloudFrameType::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
                }
            } else {
                __targetNotificationFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
            }
            val __rainCloudNotificationScreenTransitionData : RainCloudNotificationScreenTransitionData
            // The transition data has no default. Both an absent key and a null value end in
            // IllegalArgumentException, so it must be present for either factory to return.
            if (bundle.containsKey("rainCloudNotificationScreenTransitionData")) {
                if (Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java) || Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
                    __rainCloudNotificationScreenTransitionData = bundle.get("rainCloudNotificationScreenTransitionData") as RainCloudNotificationScreenTransitionData? ?: throw IllegalArgumentException("Argument \"rainCloudNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rainCloudNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }
            return PrefFragmentArgs(__rainCloudNotificationScreenTransitionData,
                    __targetNotificationFrameType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrefFragmentArgs {
            // Declared nullable so the value from SavedStateHandle.get can be null-checked
            // explicitly. After the check it is smart-cast when passed to the constructor.
            val __targetNotificationFrameType : NotificationRainCloudFrameType?
            if (savedStateHandle.contains("targetNotificationFrameType")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java) || Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                    // Values in a SavedStateHandle are already objects, so no class loader step is
                    // needed here, unlike fromBundle.
                    __targetNotificationFrameType = savedStateHandle.get<NotificationRainCloudFrameType?>("targetNotificationFrameType")
                    if (__targetNotificationFrameType == null) {
                        throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(NotificationRainCloudFrameType::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
                }
            } else {
                // Same fallback as fromBundle: a handle without this key yields UNDEFINED_ERROR.
                __targetNotificationFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
            }
            val __rainCloudNotificationScreenTransitionData : RainCloudNotificationScreenTransitionData?
            if (savedStateHandle.contains("rainCloudNotificationScreenTransitionData")) {
                if (Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java) || Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
                    __rainCloudNotificationScreenTransitionData = savedStateHandle.get<RainCloudNotificationScreenTransitionData?>("rainCloudNotificationScreenTransitionData")
                    if (__rainCloudNotificationScreenTransitionData == null) {
                        throw IllegalArgumentException("Argument \"rainCloudNotificationScreenTransitionData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
                }
            } else {
                // A handle without the transition data key cannot produce an instance. A handle
                // made by toSavedStateHandle always contains this key.
                throw IllegalArgumentException("Required argument \"rainCloudNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }
            return PrefFragmentArgs(__rainCloudNotificationScreenTransitionData,
                    __targetNotificationFrameType)
        }
    }
}
