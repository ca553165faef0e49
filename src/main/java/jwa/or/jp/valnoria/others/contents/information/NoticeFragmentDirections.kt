/*
 * Gives the notice screen the same set of navigation actions as companion functions on a class
 * that cannot be instantiated. Every function calls the matching NavGraphMainDirections function
 * and returns its NavDirections untouched, with arguments forwarded in order. No routing logic or
 * argument checking lives in this class.
 */
package jwa.or.jp.valnoria.others.contents.information

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * With a private constructor, no instances can exist, and callers go through the companion object,
 * for example NoticeFragmentDirections.actionGlobalAboutFragment().
 */
class NoticeFragmentDirections private constructor() {
  companion object {
    fun actionAnywhereToForecastFragment(): NavDirections =
      NavGraphMainDirections.actionAnywhereToForecastFragment()

    fun actionAnywhereToSettingsTop(): NavDirections =
      NavGraphMainDirections.actionAnywhereToSettingsTop()

    fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()

    fun actionAnywhereToHideAdsDialog(): NavDirections =
      NavGraphMainDirections.actionAnywhereToHideAdsDialog()

    fun actionAnywhereToRewardAdsDialog(): NavDirections =
      NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

    fun actionAnywhereToHideAdsSampleFragment(): NavDirections =
      NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

    /**
     * If forecastTabType is omitted, CURRENT_LOCATION is sent. For example, (true, 3, null)
     * forwards true, 3, null and CURRENT_LOCATION. target may be null and stays null.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
      NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(
        isBatch,
        managedId,
        target,
        forecastTabType
      )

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

    /**
     * detailCode may be null and reaches NavGraphMainDirections as null, since nothing here
     * substitutes a value.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
      NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    /**
     * A null rewardData is passed straight through without any check.
     */
    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
      NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * The url parameter is non-nullable, so Kotlin callers must supply a String.
     */
    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
      NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    /**
     * The three actionGlobal functions below take no arguments and only delegate.
     */
    fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections =
      NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
