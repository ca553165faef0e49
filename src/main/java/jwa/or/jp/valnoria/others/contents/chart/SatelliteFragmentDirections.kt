/*
 * Gives the satellite chart screen its navigation actions by forwarding each call to the method of
 * the same name on NavGraphMainDirections and returning the NavDirections it builds. The class
 * holds no state, and its functions neither check nor change their arguments. Callers pass the
 * result to a navigation controller to move to the matching destination.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor blocks instances, so callers reach these actions only through the
 * companion, as in SatelliteFragmentDirections.actionAnywhereToHelpFragment().
 */
class SatelliteFragmentDirections private constructor() {
  companion object {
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
     * When forecastTabType is left out it becomes CURRENT_LOCATION. A call with only isBatch,
     * managedId and target therefore opens that tab. A null target is accepted, and all four
     * values go through in the same order.
     */
    public fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION,
    ): NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch,
        managedId, target, forecastTabType)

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
     * A null detailCode is passed through as it is, so the error dialog has to cope with a missing
     * code.
     */
    public fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    /**
     * rewardData may be null and is handed over unchanged.
     */
    public fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?):
        NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * The url parameter is non-null, so a null value is rejected at compile time.
     */
    public fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    /**
     * The global actions below use the same direct forwarding as the actions above.
     */
    public fun actionGlobalNoticeFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalNoticeFragment()

    public fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    public fun actionGlobalAboutFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
