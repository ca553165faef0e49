/*
 * Gathers the navigation actions reachable from the days-forecast screen, each returned as
 * NavDirections for a navigation controller to follow. The class holds no state and has no local
 * actions of its own. Every function forwards its arguments unchanged to the same-named function
 * of NavGraphMainDirections, so the destination ids and argument bundles are decided there. A
 * caller builds the directions and passes them on; nothing here checks the arguments.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor leaves the companion's functions as the only way in, so no instance is
 * ever created.
 */
class DaysForecastFragmentDirections private constructor() {
  companion object {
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
     * forecastTabType defaults to CURRENT_LOCATION, so a caller passing only the first three
     * arguments opens the list for the current-location tab.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
        NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId,
          target, forecastTabType)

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
     * detailCode here and rewardData below are nullable and forwarded without any check, so how a
     * null is handled is left to NavGraphMainDirections.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * Unlike the dialog arguments above, url is declared non-null, so Kotlin callers must always
     * supply a value.
     */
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
