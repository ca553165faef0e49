/*
 * Exposes the navigation actions reachable from the hide-ads dialog. Every function forwards its
 * arguments to the same-named function on NavGraphMainDirections and returns that NavDirections
 * unchanged, so the destinations and their argument rules are defined there.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.hideads

import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor means no instance exists; callers use the companion functions directly,
 * as in HideAdsDialogFragmentDirections.actionAnywhereToBilling().
 */
class HideAdsDialogFragmentDirections private constructor() {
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
     * Arguments pass through in the same order and target may be null; a caller that omits
     * forecastTabType sends CURRENT_LOCATION, so
     * actionAnywhereToRegisteredIndexesListFragment(true, 3, null) equals passing
     * ForecastTabType.CURRENT_LOCATION explicitly.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
        isBatch: Boolean,
        managedId: Int,
        target: String?,
        forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
        NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId, target,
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
     * detailCode is nullable here and is forwarded without any check, so a null value reaches the
     * error dialog action as is.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    /**
     * rewardData may be null and is forwarded unchanged to the reward dialog action.
     */
    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * Unlike the two functions above, url is non-null, so Kotlin callers must supply a string.
     */
    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
