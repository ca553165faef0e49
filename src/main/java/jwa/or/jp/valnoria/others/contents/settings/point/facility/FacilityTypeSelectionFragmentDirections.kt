/*
 * Builds the navigation actions that leave the facility-type selection screen. One action is
 * local: it goes to facility selection and carries a FacilityType argument. The other functions
 * forward to NavGraphMainDirections for destinations shared across the graph. Callers take a
 * NavDirections from the companion and pass it to a NavController, since the class itself cannot
 * be instantiated.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor means the companion functions are the only entry point.
 */
class FacilityTypeSelectionFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their facilityType matches, and the argument
   * defaults to FacilityType.non.
   */
  private data class ActionFacilityTypeSelectionToFacilitySelection(
    val facilityType: FacilityType = FacilityType.non
  ) : NavDirections {
    override val actionId: Int = R.id.action_FacilityTypeSelection_to_FacilitySelection

    /**
     * A fresh Bundle is built on every access, and the "facilityType" key must match the argument
     * name the destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type implementing both is stored as
      // Parcelable. If the type implements neither, the bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(FacilityType::class.java)) {
        result.putParcelable("facilityType", this.facilityType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FacilityType::class.java)) {
        result.putSerializable("facilityType", this.facilityType as Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * The default of FacilityType.non lets a caller navigate without choosing a type.
     */
    fun actionFacilityTypeSelectionToFacilitySelection(facilityType: FacilityType = FacilityType.non):
        NavDirections = ActionFacilityTypeSelectionToFacilitySelection(facilityType)

    /**
     * This and the functions below return whatever NavGraphMainDirections builds, so screens can
     * reach shared destinations through this class alone.
     */
    fun actionAnywhereToForecastFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastFragment()

    fun actionAnywhereToSettingsTop(): NavDirections = NavGraphMainDirections.actionAnywhereToSettingsTop()

    fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()

    fun actionAnywhereToHideAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

    fun actionAnywhereToRewardAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

    fun actionAnywhereToHideAdsSampleFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

    /**
     * The target value is passed on unchanged, including null, and forecastTabType falls back to
     * CURRENT_LOCATION.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(
        isBatch, managedId, target, forecastTabType)

    fun actionAnywhereToHelpFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHelpFragment()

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

    /**
     * A null rewardData is forwarded as is, so handling it is left to the dialog.
     */
    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    /**
     * Global actions are forwarded in the same way as the anywhere actions and take no arguments.
     */
    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
