/*
 * Builds the navigation actions that leave the prefecture-selection screen. One private action
 * type packs a transition data object, a prefecture id and a notification frame type into a Bundle
 * keyed by argument name. The companion's factory methods return that action or forward to
 * NavGraphMainDirections for actions shared across the graph. The constructor is private, so
 * callers get directions only through the companion and hand the resulting NavDirections on for
 * navigation.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class PrefFragmentDirections private constructor() {
  /**
   * Data class, so two actions with the same three values compare equal. Omitted arguments fall
   * back to -1 and UNDEFINED_ERROR.
   */
  private data class ActionNotificationForecastPrefFragmentToNotificationForecastCityFragment(
    public val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
    public val prefId: Int = -1,
    public val targetNotificationFrameType: NotificationForecastFrameType =
        NotificationForecastFrameType.UNDEFINED_ERROR
  ) : NavDirections {
    /**
     * Fixed resource id of the graph action that leads to the city screen; it is the same for
     * every instance.
     */
    public override val actionId: Int =
        R.id.action_NotificationForecastPrefFragment_to_NotificationForecastCityFragment

    /**
     * Computed on each read, so every access returns a new Bundle filled from the immutable
     * properties.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("prefId", this.prefId)
      // The check inspects the declared class, not the runtime value, so the same branch runs on
      // every call. Parcelable is tried before Serializable. If the type is neither, the frame
      // type key is simply left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
        result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
        result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as
            Serializable)
      }
      // Unlike the frame type, the transition data has no quiet fallback. A type that is neither
      // Parcelable nor Serializable throws UnsupportedOperationException when arguments is read,
      // not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
        result.putParcelable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
        result.putSerializable("forecastNotificationScreenTransitionData",
            this.forecastNotificationScreenTransitionData as Serializable)
      } else {
        throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun 
        /**
         * Only way to create the city-screen action. Its defaults match the data class, so calling
         * it with just the transition data yields prefId -1 and UNDEFINED_ERROR.
         */
        actionNotificationForecastPrefFragmentToNotificationForecastCityFragment(forecastNotificationScreenTransitionData:
        ForecastNotificationScreenTransitionData, prefId: Int = -1, targetNotificationFrameType:
        NotificationForecastFrameType = NotificationForecastFrameType.UNDEFINED_ERROR):
        NavDirections =
        ActionNotificationForecastPrefFragmentToNotificationForecastCityFragment(forecastNotificationScreenTransitionData,
        prefId, targetNotificationFrameType)

    /**
     * This and the following methods pass straight through to NavGraphMainDirections, so these
     * shared actions keep the same ids and arguments when used from this screen.
     */
    public fun actionAnywhereToForecastFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastFragment()

    public fun actionAnywhereToSettingsTop(): NavDirections =
        NavGraphMainDirections.actionAnywhereToSettingsTop()

    public fun actionAnywhereToBilling(): NavDirections =
        NavGraphMainDirections.actionAnywhereToBilling()

    public fun actionAnywhereToHideAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsDialog()

    public fun actionAnywhereToRewardAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

    public fun actionAnywhereToHideAdsSampleFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

    /**
     * forecastTabType falls back to CURRENT_LOCATION when omitted. The nullable target is
     * forwarded unchanged.
     */
    public fun actionAnywhereToRegisteredIndexesListFragment(isBatch: Boolean, managedId: Int,
        target: String?, forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION):
        NavDirections =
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
     * A null detailCode is passed on as is; any null handling happens in NavGraphMainDirections.
     */
    public fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    public fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?):
        NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * The url is non-null here and is forwarded without any check.
     */
    public fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    /**
     * The global actions that end the list delegate the same way and take no arguments.
     */
    public fun actionGlobalNoticeFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalNoticeFragment()

    public fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    public fun actionGlobalAboutFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
