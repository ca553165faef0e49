/*
 * Exposes navigation actions for the about screen as companion functions on a class that cannot be
 * instantiated. Each function returns the NavDirections built by the NavGraphMainDirections
 * function of the same name, passing its arguments through unchanged and in the same order. This
 * file therefore defines no destinations or argument handling of its own.
 */
package jwa.or.jp.valnoria.others.contents.help.about

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor leaves the companion object as the only entry point, so callers write,
 * for example, AboutFragmentDirections.actionAnywhereToHelpFragment().
 */
class AboutFragmentDirections private constructor() {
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
     * forecastTabType defaults to CURRENT_LOCATION, so a call that passes only isBatch, managedId
     * and target still forwards all four values. A null target is passed on as null, and managedId
     * is not range-checked here.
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
     * A null detailCode is forwarded unchanged, with no check in this function.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
      NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    /**
     * rewardData is nullable and is handed on as is, so any null handling happens in
     * NavGraphMainDirections.
     */
    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
      NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * url is a non-null String, so Kotlin callers cannot pass null here.
     */
    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
      NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    /**
     * The actionGlobal functions take no arguments and differ from the actionAnywhere ones only in
     * the NavGraphMainDirections function they call.
     */
    fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections =
      NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
