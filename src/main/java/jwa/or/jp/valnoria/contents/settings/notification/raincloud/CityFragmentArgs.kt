/*
 * Carries the three navigation arguments for the city screen and converts them to and from a
 * Bundle. toBundle stores prefId as an Int and stores the two object arguments under their
 * property names. For each object argument it picks putParcelable or putSerializable from the
 * interfaces that argument's type implements. fromBundle reads the same keys back, uses the
 * default frame type when its key is absent, and rejects any missing or null required value. The
 * key strings must match exactly in both methods, so renaming a key in only one of them breaks the
 * round trip.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData

/**
 * The frame type defaults to UNDEFINED_ERROR, which is the same value fromBundle falls back to
 * when the key is missing.
 */
data class CityFragmentArgs(
    val prefId: Int,
    val targetNotificationFrameType: NotificationRainCloudFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR,
    val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("prefId", this.prefId)
        // The type is checked against Parcelable first, so a type that implements both interfaces
        // is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            result.putParcelable("targetNotificationFrameType",
                this.targetNotificationFrameType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
            result.putSerializable("targetNotificationFrameType",
                this.targetNotificationFrameType as Serializable?)
        }

        // This argument has no fallback: if its type is neither Parcelable nor Serializable,
        // toBundle throws instead of leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
            result.putParcelable("rainCloudNotificationScreenTransitionData",
                this.rainCloudNotificationScreenTransitionData as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
                throw UnsupportedOperationException("${RainCloudNotificationScreenTransitionData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("rainCloudNotificationScreenTransitionData",
                this.rainCloudNotificationScreenTransitionData as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes,
            // which the platform loader may not be able to find.
            bundle.classLoader = CityFragmentArgs::class.java.classLoader
            val prefIdValue: Int
            // prefId has no default, so a missing key throws; when the key is present, its value
            // is read with getInt.
            if (bundle.containsKey("prefId")) {
                prefIdValue = bundle.getInt("prefId")
            } else {
                throw IllegalArgumentException("Required argument \"prefId\" is missing and does not have an android:defaultValue")
            }

            val prefId: Int = prefIdValue
            val frameType: NotificationRainCloudFrameType
            // An absent key is allowed and falls back to UNDEFINED_ERROR, but a key that is
            // present and mapped to null is rejected.
            if (bundle.containsKey("targetNotificationFrameType")) {
                if (!Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java) && !Serializable::class.java.isAssignableFrom(
                        NotificationRainCloudFrameType::class.java)
                ) {
                    throw UnsupportedOperationException("${NotificationRainCloudFrameType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                frameType =
                    bundle.get("targetNotificationFrameType") as NotificationRainCloudFrameType? ?: throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
            } else {
                frameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
            }

            // The transition data is required and must not be null: a missing key and a null value
            // both throw IllegalArgumentException, so only a present, non-null value reaches the
            // constructor.
            if (bundle.containsKey("rainCloudNotificationScreenTransitionData")) {
                if (!Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java) && !Serializable::class.java.isAssignableFrom(
                        RainCloudNotificationScreenTransitionData::class.java)
                ) {
                    throw UnsupportedOperationException("${RainCloudNotificationScreenTransitionData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                val transitionData: RainCloudNotificationScreenTransitionData? =
                    bundle.get("rainCloudNotificationScreenTransitionData") as RainCloudNotificationScreenTransitionData?
                if (transitionData == null) {
                    throw IllegalArgumentException("Argument \"rainCloudNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
                } else {
                    return CityFragmentArgs(prefId, frameType, transitionData)
                }
            } else {
                throw IllegalArgumentException("Required argument \"rainCloudNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
