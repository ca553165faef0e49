/*
 * Describes the single navigation action from the rain-cloud prefecture screen to its city screen.
 * The companion factory wraps the prefecture id, frame type and transition data in a private
 * NavDirections. Its actionId names the action, and its arguments getter packs the values into a
 * new Bundle on every read. The frame type and transition data use the same keys and the same
 * Parcelable-then-Serializable choice as PrefFragmentArgs, and prefId is added as an Int.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel

/**
 * The private constructor means only the companion factory is reachable and the outer class is
 * never instantiated.
 */
class PrefFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the private action type as the NavDirections interface, so callers can hand it
         * to navigation without seeing its fields.
         */
        fun actionNotificationRainCloudPrefFragmentToNotificationRainCloudCityFragment(
            prefId: Int,
            targetNotificationFrameType: NotificationRainCloudFrameType =
                    NotificationRainCloudFrameType.UNDEFINED_ERROR,
            rainCloudNotificationScreenTransitionData:
            NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData
        ): NavDirections =
            ActionNotificationRainCloudPrefFragmentToNotificationRainCloudCityFragment(prefId,
                    targetNotificationFrameType, rainCloudNotificationScreenTransitionData)
    }

    /**
     * As a data class, two actions with equal prefId, frame type and transition data compare
     * equal.
     */
    private data class ActionNotificationRainCloudPrefFragmentToNotificationRainCloudCityFragment(
        val prefId: Int,
        val targetNotificationFrameType: NotificationRainCloudFrameType =
                NotificationRainCloudFrameType.UNDEFINED_ERROR,
        val rainCloudNotificationScreenTransitionData:
        NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.action_NotificationRainCloudPrefFragment_to_NotificationRainCloudCityFragment

        override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    // A fresh Bundle is built on every access, so changes made to a returned
                    // Bundle are not kept by this object.
                    val __result = Bundle()
                    __result.putInt("prefId", this.prefId)
                    // Parcelable takes precedence over Serializable. If neither applies, the frame
                    // type is not written at all and no exception is raised.
                    if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                        __result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
                                Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                        __result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType
                                as Serializable)
                    }
                    if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java)) {
                        __result.putParcelable("rainCloudNotificationScreenTransitionData",
                                this.rainCloudNotificationScreenTransitionData as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java)) {
                        __result.putSerializable("rainCloudNotificationScreenTransitionData",
                                this.rainCloudNotificationScreenTransitionData as Serializable)
                    } else {
                        // The transition data must be Parcelable or Serializable. An unsupported
                        // type throws when arguments is read, not when the action is created.
                        throw UnsupportedOperationException(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return __result
                }
    }
}
