/*
 * Builds the navigation requests for three actions that leave the notification settings screen.
 * Each private data class pairs a fixed action ID with two values, and its arguments getter packs
 * them into a Bundle. The getter picks putParcelable or putSerializable by checking at runtime
 * which of the two interfaces the declared type implements. Callers reach these classes only
 * through the companion factories, which return them as plain NavDirections. The forecast
 * preference and timing dialog actions take the same argument shape, while the rain cloud action
 * takes its own frame type and transition data.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.R

/**
 * The private constructor leaves the companion object as the only entry point, so no instance of
 * the outer class is ever created.
 */
class NotificationSettingsFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with equal frame type and equal transition data compare equal
   * and share a hash code.
   */
  private data class ActionNotificationSettingsFragmentToNotificationForecastPrefFragment(
    val targetNotificationFrameType: NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR,
    val forecastNotificationScreenTransitionData: NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
  ) : NavDirections {
    /**
     * The navigation controller uses this resource ID to find the destination. The Bundle below
     * supplies that destination's arguments.
     */
    override val actionId: Int = R.id.action_NotificationSettingsFragment_to_NotificationForecastPrefFragment

    /**
     * Computed on every read, so each access returns a fresh Bundle, and changing one returned
     * Bundle leaves later ones untouched.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The shown enum does not implement Parcelable, and every Kotlin enum is Serializable, so in
      // practice the Serializable branch stores the frame type. With no else branch, a type that
      // was neither would leave the key out silently.
      if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
        result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
        result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as
            Serializable)
      }
      // The transition data has no silent fallback. Its type must be Parcelable or Serializable,
      // or reading arguments fails.
      if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
        result.putParcelable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
        result.putSerializable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Serializable)
      } else {
        // The exception is raised when the arguments are read, not when the request object is
        // built by its factory.
        throw UnsupportedOperationException(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same argument shape and Bundle keys as the forecast preference action. Only the action ID
   * differs.
   */
  private data class ActionNotificationSettingsFragmentToTimingDialogFragment(
    val targetNotificationFrameType: NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR,
    val forecastNotificationScreenTransitionData: NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
  ) : NavDirections {
    override val actionId: Int = R.id.action_NotificationSettingsFragment_to_TimingDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
        result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
        result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as
            Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
        result.putParcelable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java)) {
        result.putSerializable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Serializable)
      } else {
        throw UnsupportedOperationException(NotificationSettingsViewModel.ForecastNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The key "targetNotificationFrameType" matches the forecast actions, but here it holds a rain
   * cloud frame type.
   */
  private data class ActionNotificationSettingsFragmentToNotificationRainCloudPrefFragment(
    val targetNotificationFrameType: NotificationRainCloudFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR,
    val rainCloudNotificationScreenTransitionData: NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData
  ) : NavDirections {
    override val actionId: Int = R.id.action_NotificationSettingsFragment_to_NotificationRainCloudPrefFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The same runtime interface check applies, so the enum ends up stored through
      // putSerializable.
      if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
        result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
        result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as
            Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java)) {
        result.putParcelable("rainCloudNotificationScreenTransitionData",
            this.rainCloudNotificationScreenTransitionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java)) {
        result.putSerializable("rainCloudNotificationScreenTransitionData",
            this.rainCloudNotificationScreenTransitionData as Serializable)
      } else {
        throw UnsupportedOperationException(NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Each factory forwards its parameters unchanged to the matching private class and exposes only
   * the NavDirections interface.
   */
  companion object {
    /**
     * The defaulted parameter comes first, so a caller that omits it must name the transition data
     * argument. For example, passing only forecastNotificationScreenTransitionData = d builds a
     * Bundle with "targetNotificationFrameType" set to UNDEFINED_ERROR and
     * "forecastNotificationScreenTransitionData" set to d.
     */
    fun actionNotificationSettingsFragmentToNotificationForecastPrefFragment(
      targetNotificationFrameType: NotificationForecastFrameType =
          NotificationForecastFrameType.UNDEFINED_ERROR,
      forecastNotificationScreenTransitionData:
          NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
    ): NavDirections =
        ActionNotificationSettingsFragmentToNotificationForecastPrefFragment(
            targetNotificationFrameType, forecastNotificationScreenTransitionData)

    /**
     * Produces the same Bundle contents as the preference factory above, under the timing dialog
     * action ID.
     */
    fun actionNotificationSettingsFragmentToTimingDialogFragment(
      targetNotificationFrameType: NotificationForecastFrameType =
          NotificationForecastFrameType.UNDEFINED_ERROR,
      forecastNotificationScreenTransitionData:
          NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
    ): NavDirections =
        ActionNotificationSettingsFragmentToTimingDialogFragment(targetNotificationFrameType,
            forecastNotificationScreenTransitionData)

    /**
     * When the frame type is omitted, it defaults to
     * NotificationRainCloudFrameType.UNDEFINED_ERROR.
     */
    fun actionNotificationSettingsFragmentToNotificationRainCloudPrefFragment(
      targetNotificationFrameType: NotificationRainCloudFrameType =
          NotificationRainCloudFrameType.UNDEFINED_ERROR,
      rainCloudNotificationScreenTransitionData:
          NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData
    ): NavDirections =
        ActionNotificationSettingsFragmentToNotificationRainCloudPrefFragment(targetNotificationFrameType,
            rainCloudNotificationScreenTransitionData)
  }
}
