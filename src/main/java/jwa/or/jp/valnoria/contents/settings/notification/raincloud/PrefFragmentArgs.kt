/*
 * Carries the two navigation arguments of the rain-cloud prefecture screen and converts them to
 * and from a Bundle under fixed string keys. toBundle writes each value with putParcelable or
 * putSerializable, depending on which interface its class implements. fromBundle reads the same
 * keys back, so the key strings in both methods must stay identical. The frame type falls back to
 * UNDEFINED_ERROR when its key is absent. The transition data is required, and fromBundle throws
 * IllegalArgumentException when its key is missing or holds null.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel

/**
 * The default on the frame type lets callers leave it out, but the transition data has no default,
 * so every instance must be built with one.
 */
data class PrefFragmentArgs(
    val targetNotificationFrameType: NotificationRainCloudFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR,
    val rainCloudNotificationScreenTransitionData: NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable. If it implements neither, the frame type key is left out of the Bundle, and
        // fromBundle then substitutes UNDEFINED_ERROR.
        if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            __result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            __result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as
                    Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java)) {
            __result.putParcelable("rainCloudNotificationScreenTransitionData",
                    this.rainCloudNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java)) {
            __result.putSerializable("rainCloudNotificationScreenTransitionData",
                    this.rainCloudNotificationScreenTransitionData as Serializable)
        } else {
            // Unlike the frame type, the transition data has no fallback, so an unsupported type
            // fails here instead of producing a Bundle that fromBundle would reject.
            throw UnsupportedOperationException(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrefFragmentArgs {
            // The class loader is set before any get so that the Parcelable or Serializable
            // classes stored in the Bundle can be resolved when it is unpacked.
            bundle.classLoader = PrefFragmentArgs::class.java.classLoader
            val __targetNotificationFrameType: NotificationRainCloudFrameType?
            if (bundle.containsKey("targetNotificationFrameType")) {
                // The same interface test as in toBundle guards the cast. A null stored under the
                // key is treated as an error, not as a reason to use the default.
                if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                    __targetNotificationFrameType =
                            bundle.get("targetNotificationFrameType") as NotificationRainCloudFrameType?
                    if (__targetNotificationFrameType == null) {
                        throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NotificationRainCloudFrameType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only an absent key yields the default. A Bundle from toBundle contains this key
                // whenever the type is Parcelable or Serializable.
                __targetNotificationFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
            }
            val __rainCloudNotificationScreenTransitionData: NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData?
            if (bundle.containsKey("rainCloudNotificationScreenTransitionData")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java)) {
                    __rainCloudNotificationScreenTransitionData =
                            bundle.get("rainCloudNotificationScreenTransitionData") as NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData?
                    if (__rainCloudNotificationScreenTransitionData == null) {
                        throw IllegalArgumentException("Argument \"rainCloudNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The transition data is required, so a Bundle lacking this key cannot produce
                // args at all.
                throw IllegalArgumentException("Required argument \"rainCloudNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }
            return PrefFragmentArgs(__targetNotificationFrameType, __rainCloudNotificationScreenTransitionData)
        }
    }
}
