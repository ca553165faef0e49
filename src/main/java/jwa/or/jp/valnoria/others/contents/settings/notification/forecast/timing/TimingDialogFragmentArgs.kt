/*
 * Carries the timing dialog's two arguments: transition data, which is required, and a frame type,
 * which falls back to UNDEFINED_ERROR. It converts them to and from a Bundle or a
 * SavedStateHandle. The writers toBundle and toSavedStateHandle use the same two string keys as
 * the readers fromBundle and fromSavedStateHandle, so a value written by one side is found by the
 * other. Each method chooses Parcelable or Serializable storage by testing the declared classes,
 * not the runtime values, so the branch taken is the same on every call.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.timing

import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType

/**
 * A missing frame-type argument becomes UNDEFINED_ERROR rather than an error, while the transition
 * data has no default and must always be supplied.
 */
data class TimingDialogFragmentArgs(
    val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
    val targetNotificationFrameType: NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
) : NavArgs {
    /**
     * Silences the cast warning: each cast below runs only after isAssignableFrom has confirmed
     * that the declared class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the frame-type class is neither Parcelable nor Serializable, no branch runs and
        // nothing throws, so the key is left out and fromBundle reads it back as UNDEFINED_ERROR.
        if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as Serializable)
        }
        // Unlike the frame type, the transition data is required, so an unsupported class throws
        // here instead of being skipped.
        if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
            result.putParcelable("forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
            result.putSerializable("forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Serializable)
        } else {
            throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimingDialogFragmentArgs {
            // Setting the class loader before the first get lets the Bundle resolve the app's own
            // Parcelable or Serializable classes when it unpacks the stored values.
            bundle.classLoader = TimingDialogFragmentArgs::class.java.classLoader
            val __targetNotificationFrameType : NotificationForecastFrameType
            // An absent key means the default, but a key that is present with a null value is
            // rejected. For example, a Bundle holding only the transition data yields args with
            // UNDEFINED_ERROR, while one mapping the frame-type key to null throws
            // IllegalArgumentException.
            if (bundle.containsKey("targetNotificationFrameType")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)
                        || Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
                    __targetNotificationFrameType = bundle.get("targetNotificationFrameType") as NotificationForecastFrameType? ?: throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NotificationForecastFrameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __targetNotificationFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
            }
            // The presence check comes before the type test, so a missing argument is reported as
            // missing even when its class is also unsupported.
            if (!bundle.containsKey("forecastNotificationScreenTransitionData")) {
                throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java) || Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
                // Casting to the nullable type lets a stored null reach the elvis operator and
                // become IllegalArgumentException, whereas a value of another class fails the cast
                // with ClassCastException.
                val __forecastNotificationScreenTransitionData = bundle.get("forecastNotificationScreenTransitionData") as ForecastNotificationScreenTransitionData? ?: throw IllegalArgumentException("Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
                return TimingDialogFragmentArgs(__forecastNotificationScreenTransitionData, __targetNotificationFrameType)
            } else {
                throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimingDialogFragmentArgs {
            val __targetNotificationFrameType : NotificationForecastFrameType?
            if (savedStateHandle.contains("targetNotificationFrameType")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)
                        || Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
                    __targetNotificationFrameType = savedStateHandle.get("targetNotificationFrameType")
                    if (__targetNotificationFrameType == null) {
                        throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(NotificationForecastFrameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __targetNotificationFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
            }
            if (!savedStateHandle.contains("forecastNotificationScreenTransitionData")) {
                throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java) || Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
                val __forecastNotificationScreenTransitionData : ForecastNotificationScreenTransitionData? = savedStateHandle.get("forecastNotificationScreenTransitionData")
                if (__forecastNotificationScreenTransitionData == null) {
                    throw IllegalArgumentException("Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value")
                } else {
                    return TimingDialogFragmentArgs(__forecastNotificationScreenTransitionData, __targetNotificationFrameType)
                }
            } else {
                throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Builds a new handle under the same keys that fromSavedStateHandle reads, so the two
     * round-trip; as in toBundle, the frame type is left out without error if its class is neither
     * Parcelable nor Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            result.set("targetNotificationFrameType", this.targetNotificationFrameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            result.set("targetNotificationFrameType", this.targetNotificationFrameType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
            result.set("forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
            result.set("forecastNotificationScreenTransitionData",
                    this.forecastNotificationScreenTransitionData as Serializable)
        } else {
            throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
