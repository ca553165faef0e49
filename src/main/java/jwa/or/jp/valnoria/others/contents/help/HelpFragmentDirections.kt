/*
 * Exposes the main navigation graph's global actions under the help fragment's own directions
 * type, so help screen code can navigate to other destinations. Each function forwards its
 * arguments unchanged to the same-named function on NavGraphMainDirections and returns that
 * NavDirections, adding no logic of its own.
 */
package jwa.or.jp.valnoria.others.contents.help

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor leaves the companion object as the only entry point; no instance is
 * needed because no function keeps state.
 */
class HelpFragmentDirections private constructor() {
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
     * forecastTabType defaults to CURRENT_LOCATION, so callers passing only isBatch, managedId and
     * target get the current location tab; target may be null.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
        NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId,
            target, forecastTabType)

    fun actionAnywhereToHelpFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHelpFragment()

    fun actionAnywhereToThemeDialogFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

    fun actionAnywhereToForecastPointSearchFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

    fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

    fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

    /**
     * detailCode may be null and is passed through as it is.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    /**
     * rewardData is nullable here and is forwarded unchanged.
     */
    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * url is non-null, so a missing address has to be resolved before this direction can be built.
     */
    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    /**
     * The last three actions use the global naming instead of the anywhere naming, but they
     * forward the same way and take no arguments.
     */
    fun actionGlobalNoticeFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
