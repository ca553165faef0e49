/*
 * Builds the navigation requests that leave the notification settings screen. Three private
 * NavDirections records carry a transition data object plus a frame type to the forecast
 * preference screen, the rain cloud preference screen and the timing dialog. The remaining
 * companion functions pass straight through to NavGraphMainDirections for actions shared across
 * the graph. Callers get plain NavDirections, and a NavController reads actionId and arguments
 * from them. Each record writes its values into a Bundle under keys that the receiving screen must
 * read back with the same names.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The constructor is private, so no instance exists; every entry point lives in the companion
 * object.
 */
class NotificationSettingsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal transition data and frame type compare equal and
   * hash alike. targetNotificationFrameType falls back to UNDEFINED_ERROR when the caller omits
   * it.
   */
  private data class ActionNotificationSettingsFragmentToNotificationForecastPrefFragment(
    public val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
    public val targetNotificationFrameType: NotificationForecastFrameType =
        NotificationForecastFrameType.UNDEFINED_ERROR
  ) : NavDirections {
    /**
     * This action id must exist in the navigation graph, or navigating with this record fails in
     * the NavController.
     */
    public override val actionId: Int =
        R.id.action_NotificationSettingsFragment_to_NotificationForecastPrefFragment

    /**
     * The suppression silences Kotlin's warning on the casts below. Each cast runs only after the
     * isAssignableFrom check on the same class has passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      // A fresh Bundle is built on every read of arguments, so edits a caller makes to it never
      // reach this record.
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type that is both goes in as a Parcelable.
      // If the frame type class is neither, nothing is written under this key and no error is
      // raised, so the receiver finds the argument missing.
      if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
        result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)
          ) {
        result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as
            Serializable)
      }
      // The transition data is required. Unlike the frame type, a class that is neither Parcelable
      // nor Serializable makes this getter throw.
      if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)
          ) {
        result.putParcelable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)
          ) {
        result.putSerializable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Serializable)
      } else {
        // The exception comes from reading arguments, which happens at navigation time, not when
        // the record is constructed.
        throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name
            + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * This has the same shape as the forecast record but is typed for rain cloud data and
   * NotificationRainCloudFrameType. It reuses the targetNotificationFrameType key, while the data
   * key differs.
   */
  private data class ActionNotificationSettingsFragmentToNotificationRainCloudPrefFragment(
    public val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData,
    public val targetNotificationFrameType: NotificationRainCloudFrameType =
        NotificationRainCloudFrameType.UNDEFINED_ERROR
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_NotificationSettingsFragment_to_NotificationRainCloudPrefFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // The same rule applies as in the forecast record: if the class is neither Parcelable nor
      // Serializable, the frame type is silently left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
        result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)
          ) {
        result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as
            Serializable)
      }
      // If the rain cloud transition data class is neither Parcelable nor Serializable, reading
      // arguments throws instead of skipping.
      if (Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)
          ) {
        result.putParcelable("rainCloudNotificationScreenTransitionData",
            this.rainCloudNotificationScreenTransitionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)
          ) {
        result.putSerializable("rainCloudNotificationScreenTransitionData",
            this.rainCloudNotificationScreenTransitionData as Serializable)
      } else {
        throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name
            + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * This record has the same fields and Bundle keys as the forecast preference record, so the
   * timing dialog reads the same argument names; only actionId differs.
   */
  private data class ActionNotificationSettingsFragmentToTimingDialogFragment(
    public val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
    public val targetNotificationFrameType: NotificationForecastFrameType =
        NotificationForecastFrameType.UNDEFINED_ERROR
  ) : NavDirections {
    /**
     * This resource id is the sole thing that routes this record to the timing dialog rather than
     * the forecast preference screen.
     */
    public override val actionId: Int =
        R.id.action_NotificationSettingsFragment_to_TimingDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // A frame type that is neither Parcelable nor Serializable is dropped here without error,
      // exactly as in the other two records.
      if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
        result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)
          ) {
        result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as
            Serializable)
      }
      // A forecast transition data class that is neither Parcelable nor Serializable makes the
      // getter throw.
      if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)
          ) {
        result.putParcelable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)
          ) {
        result.putSerializable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Serializable)
      } else {
        throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name
            + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * These functions return NavDirections. The three notification records stay private, so callers
   * cannot name or construct them directly.
   */
  public companion object {
    /**
     * The global actions forward to NavGraphMainDirections unchanged, so both objects yield the
     * same directions for them.
     */
    public fun actionAnywhereToForecastFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastFragment()

    public fun actionAnywhereToSettingsTop(): NavDirections =
        NavGraphMainDirections.actionAnywhereToSettingsTop()

    public fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()

    public fun actionAnywhereToHideAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsDialog()

    public fun actionAnywhereToRewardAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

    public fun actionAnywhereToHideAdsSampleFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

    /**
     * The CURRENT_LOCATION default is declared here, so it is the value callers of this wrapper
     * get when they omit forecastTabType.
     */
    public fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
        NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId,
        target, forecastTabType)

    public fun actionAnywhereToHelpFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHelpFragment()

    public fun actionAnywhereToThemeDialogFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

    public fun actionAnywhereToForecastPointSearchFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

    public fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

    public fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

    /**
     * Nullable arguments such as detailCode and rewardData are forwarded exactly as given, null
     * included.
     */
    public fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    public fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?):
        NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * url is non-null here and is passed through unchanged.
     */
    public fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    public fun actionGlobalNoticeFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalNoticeFragment()

    public fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    public fun actionGlobalAboutFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalAboutFragment()

    /**
     * This wraps both arguments in the private record. For example, omitting the frame type yields
     * a Bundle whose targetNotificationFrameType entry is UNDEFINED_ERROR, provided that type is
     * Parcelable or Serializable.
     */
    public fun actionNotificationSettingsFragmentToNotificationForecastPrefFragment(forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
        targetNotificationFrameType: NotificationForecastFrameType =
            NotificationForecastFrameType.UNDEFINED_ERROR): NavDirections =
        ActionNotificationSettingsFragmentToNotificationForecastPrefFragment(forecastNotificationScreenTransitionData,
        targetNotificationFrameType)

    /**
     * This builds the rain cloud record. The frame type defaults to
     * NotificationRainCloudFrameType.UNDEFINED_ERROR, not the forecast enum's value.
     */
    public fun actionNotificationSettingsFragmentToNotificationRainCloudPrefFragment(rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData,
        targetNotificationFrameType: NotificationRainCloudFrameType =
            NotificationRainCloudFrameType.UNDEFINED_ERROR): NavDirections =
        ActionNotificationSettingsFragmentToNotificationRainCloudPrefFragment(rainCloudNotificationScreenTransitionData,
        targetNotificationFrameType)

    /**
     * This takes the same arguments as the forecast preference action but returns the record bound
     * to the timing dialog's action id.
     */
    public fun actionNotificationSettingsFragmentToTimingDialogFragment(forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
        targetNotificationFrameType: NotificationForecastFrameType =
            NotificationForecastFrameType.UNDEFINED_ERROR): NavDirections =
        ActionNotificationSettingsFragmentToTimingDialogFragment(forecastNotificationScreenTransitionData,
        targetNotificationFrameType)
  }
}
