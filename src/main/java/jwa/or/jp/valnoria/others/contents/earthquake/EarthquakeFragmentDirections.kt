/*
 * Builds the navigation actions available from the earthquake screen, each returned as a
 * NavDirections value for a NavController to follow. The type is never instantiated, so the
 * factory functions are reached through its companion object. Two actions are local to this screen
 * and carry only an action id. Every other function forwards to NavGraphMainDirections, so the
 * shared graph's actions can be reached from here and are built by one shared source.
 */
package jwa.or.jp.valnoria.others.contents.earthquake

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class EarthquakeFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections holds just the action id and an empty argument bundle, so these
         * two actions pass no data to their destinations.
         */
        fun actionEarthquakeToChartParent(): NavDirections = ActionOnlyNavDirections(R.id.action_Earthquake_to_ChartParent)
        fun actionEarthquakeToReading(): NavDirections = ActionOnlyNavDirections(R.id.action_Earthquake_to_Reading)
        fun actionAnywhereToForecastFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastFragment()
        fun actionAnywhereToSettingsTop(): NavDirections = NavGraphMainDirections.actionAnywhereToSettingsTop()
        fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()
        fun actionAnywhereToHideAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsDialog()
        fun actionAnywhereToRewardAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()
        fun actionAnywhereToHideAdsSampleFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()
        /**
         * forecastTabType defaults to CURRENT_LOCATION, so callers may omit it. All four values
         * are forwarded by name, which keeps them matched even if the shared builder's parameter
         * order differs.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(
            isBatch = isBatch,
            managedId = managedId,
            target = target,
            forecastTabType = forecastTabType
        )
        fun actionAnywhereToHelpFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHelpFragment()
        fun actionAnywhereToThemeDialogFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToThemeDialogFragment()
        fun actionAnywhereToForecastPointSearchFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()
        fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()
        fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()
        /**
         * A null detailCode is passed through unchanged rather than replaced here.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)
        /**
         * A null rewardData is passed through unchanged, as with detailCode above.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)
        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)
        fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()
        fun actionGlobalRelationAppFragment(): NavDirections = NavGraphMainDirections.actionGlobalRelationAppFragment()
        fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
