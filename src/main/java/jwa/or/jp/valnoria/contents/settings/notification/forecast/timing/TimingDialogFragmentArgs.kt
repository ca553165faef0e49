/*
 * Holds the two navigation arguments of the timing dialog and converts them to and from a Bundle.
 * toBundle writes each value with putParcelable or putSerializable, depending on which interface
 * its declared type implements, under a key equal to the property name. fromBundle reads the same
 * keys back: the frame type falls back to UNDEFINED_ERROR when absent, while the transition data
 * is required. The fragment gets an instance through the navArgs() delegate, which builds it from
 * the fragment's arguments Bundle.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.timing

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel

/**
 * The UNDEFINED_ERROR default is the same value the fragment's ViewModel factory rejects, so a
 * missing frame type leads to failure when the ViewModel is created.
 */
data class TimingDialogFragmentArgs (
    val targetNotificationFrameType: NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR,
    val forecastNotificationScreenTransitionData: NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
):NavArgs{
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @SuppressLint("NewApi")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the instance, so the same branch is taken every time;
        // Parcelable is tried first, and an enum matches the Serializable branch because enums are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            result.putParcelable("targetNotificationFrameType",
                this.targetNotificationFrameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
            result.putSerializable("targetNotificationFrameType",
                this.targetNotificationFrameType as Serializable)
        }
        // Unlike the frame type, transition data whose type has neither interface throws here
        // instead of being left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
            result.putParcelable("forecastNotificationScreenTransitionData",
                this.forecastNotificationScreenTransitionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
            result.putSerializable("forecastNotificationScreenTransitionData",
                this.forecastNotificationScreenTransitionData as Serializable)
        } else {
            throw UnsupportedOperationException(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): TimingDialogFragmentArgs {
            // The Bundle's class loader is set to this class's loader so that app classes stored
            // in it can be unmarshalled.
            bundle.classLoader = TimingDialogFragmentArgs::class.java.classLoader
            val __targetNotificationFrameType : NotificationForecastFrameType
            // Absent key gives the default; a key that is present but holds null throws
            // IllegalArgumentException instead.
            if (bundle.containsKey("targetNotificationFrameType")) {
                if (!Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
                    throw UnsupportedOperationException(NotificationForecastFrameType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                __targetNotificationFrameType =
                    bundle.get("targetNotificationFrameType") as NotificationForecastFrameType? ?: throw java.lang.IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
            } else {
                __targetNotificationFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
            }
            // The transition data has no default, so a missing key is rejected before any cast.
            if (!bundle.containsKey("forecastNotificationScreenTransitionData")) {
                throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }
            val __forecastNotificationScreenTransitionData : NotificationSettingsViewModel.ForecastNotificationScreenTransitionData?
            if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java) || Serializable::class.java.isAssignableFrom(
                    NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
                    // The nullable cast lets a stored null through here, and requireNotNull below
                    // rejects it with the argument's name.
                    __forecastNotificationScreenTransitionData = bundle.get("forecastNotificationScreenTransitionData") as NotificationSettingsViewModel.ForecastNotificationScreenTransitionData?
            } else {
                throw UnsupportedOperationException(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            requireNotNull(__forecastNotificationScreenTransitionData) { "Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value." }
            // Both values passed the checks above, so the returned args hold a non-null transition
            // data object and a frame type that may still be UNDEFINED_ERROR.
            return TimingDialogFragmentArgs(
                __targetNotificationFrameType,
                __forecastNotificationScreenTransitionData)
        }
    }
}
