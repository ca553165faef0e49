/*
 * Builds the NavDirections used to leave the forecast screen, in three forms. Actions without
 * arguments wrap their action id in ActionOnlyNavDirections, and four private data classes each
 * carry one argument and pack it into a Bundle. The global actions forward to
 * NavGraphMainDirections. The companion functions are the only entry point and return the
 * NavDirections interface, so the private classes never leak. Each read of arguments builds a
 * fresh Bundle from the stored value, and the string keys used there must match what the
 * destination reads.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.MyLocation
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class ForecastFragmentDirections private constructor() {
  /**
   * As a data class, equals and hashCode use only myLocation, because actionId is declared in the
   * body rather than in the constructor.
   */
  private data class ActionForecastToGouu(val myLocation: MyLocation?) : NavDirections {
    override val actionId: Int = R.id.action_Forecast_to_Gouu

    /**
     * The Suppress hides the warning on the casts below, which are reached only after the
     * class-level check has picked the matching interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is made on the class MyLocation, not on the value, so the same branch is taken
        // on every call, and a null myLocation is stored as null under the key myLocation.
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MyLocation::class.java)) {
          result.putParcelable("myLocation", this.myLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MyLocation::class.java)) {
          result.putSerializable("myLocation", this.myLocation as Serializable?)
        } else {
          // This is reached only if MyLocation implements neither interface, and the failure then
          // happens each time arguments is read, not when the directions are created.
          throw UnsupportedOperationException(MyLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * detailCode may be null, and putString then stores a null under detailCode rather than leaving
   * the key out.
   */
  private data class ActionForecastToSugotokuErrorDialog(val detailCode: String?) : NavDirections {
    override val actionId: Int = R.id.action_Forecast_to_SugotokuErrorDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("detailCode", this.detailCode)
        return result
      }
  }

  /**
   * pointData is non-null here, so the casts below are to non-null Parcelable or Serializable, and
   * the same class-level check as above picks the branch.
   */
  private data class ActionForecastFragmentToTenkijpLivedFragment(val pointData: PointData) : NavDirections {
    override val actionId: Int = R.id.action_ForecastFragment_to_tenkijpLivedFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PointData::class.java)) {
          result.putParcelable("pointData", this.pointData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PointData::class.java)) {
          result.putSerializable("pointData", this.pointData as Serializable)
        } else {
          throw UnsupportedOperationException(PointData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same pointData key and branching as the class above, and only the action id differs.
   */
  private data class ActionToDestWarnFragment(val pointData: PointData) : NavDirections {
    override val actionId: Int = R.id.action_to_dest_warnFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PointData::class.java)) {
          result.putParcelable("pointData", this.pointData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PointData::class.java)) {
          result.putSerializable("pointData", this.pointData as Serializable)
        } else {
          throw UnsupportedOperationException(PointData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Wraps the nullable location without a check, so a null is carried into the Bundle as
     * described above.
     */
    fun actionForecastToGouu(myLocation: MyLocation?): NavDirections = ActionForecastToGouu(
        myLocation)

    /**
     * Actions without arguments share ActionOnlyNavDirections, whose arguments bundle is empty.
     */
    fun actionForecastToChartParent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Forecast_to_ChartParent)

    fun actionForecastToEarthquake(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Forecast_to_Earthquake)

    fun actionForecastToReading(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Forecast_to_Reading)

    fun actionForecastToBilling(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Forecast_to_Billing)

    fun actionForecastToTermOfUse(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Forecast_to_TermOfUse)

    fun actionForecastToHideAdsSample(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Forecast_to_HideAdsSample)

    /**
     * Goes through this screen's own error-dialog action id, while
     * actionAnywhereToSugotokuErrorDialog further down takes the same detailCode through the
     * global action instead.
     */
    fun actionForecastToSugotokuErrorDialog(detailCode: String?): NavDirections =
        ActionForecastToSugotokuErrorDialog(detailCode)

    fun actionForecastToSugotokuNonContractorDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Forecast_to_SugotokuNonContractorDialog)

    fun actionForecastFragmentToTenkijpLivedFragment(pointData: PointData): NavDirections =
        ActionForecastFragmentToTenkijpLivedFragment(pointData)

    fun actionToDestWarnFragment(pointData: PointData): NavDirections =
        ActionToDestWarnFragment(pointData)

    /**
     * From here on each function forwards to NavGraphMainDirections, the same set that
     * DaysForecastFragmentDirections offers.
     */
    fun actionAnywhereToForecastFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastFragment()

    fun actionAnywhereToSettingsTop(): NavDirections =
        NavGraphMainDirections.actionAnywhereToSettingsTop()

    fun actionAnywhereToBilling(): NavDirections =
        NavGraphMainDirections.actionAnywhereToBilling()

    fun actionAnywhereToHideAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsDialog()

    fun actionAnywhereToRewardAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

    fun actionAnywhereToHideAdsSampleFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

    /**
     * Without a forecastTabType, the CURRENT_LOCATION tab is used.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(
        isBatch, managedId, target, forecastTabType)

    fun actionAnywhereToHelpFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHelpFragment()

    fun actionAnywhereToThemeDialogFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

    fun actionAnywhereToForecastPointSearchFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

    fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

    fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    fun actionGlobalNoticeFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
