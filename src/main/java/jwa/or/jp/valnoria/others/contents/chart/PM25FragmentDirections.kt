/*
 * Gives the PM2.5 chart screen its navigation actions by forwarding each call, with its arguments
 * unchanged, to the matching function of NavGraphMainDirections, so that destinations shared
 * across the main graph can be opened from here. No state is held, and each call returns what the
 * shared function builds.
 */
package jwa.or.jp.valnoria.others.contents.chart

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor means no instance can be made, so the companion object's functions are
 * the only way to use this class.
 */
class PM25FragmentDirections private constructor() {
    companion object {
        fun actionAnywhereToForecastFragment() = NavGraphMainDirections.actionAnywhereToForecastFragment()
        fun actionAnywhereToSettingsTop() = NavGraphMainDirections.actionAnywhereToSettingsTop()
        fun actionAnywhereToBilling() = NavGraphMainDirections.actionAnywhereToBilling()
        fun actionAnywhereToHideAdsDialog() = NavGraphMainDirections.actionAnywhereToHideAdsDialog()
        fun actionAnywhereToRewardAdsDialog() = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()
        fun actionAnywhereToHideAdsSampleFragment() = NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()
        /**
         * When a caller omits forecastTabType, CURRENT_LOCATION is passed. For example,
         * actionAnywhereToRegisteredIndexesListFragment(false, 3, null) forwards (false, 3, null,
         * CURRENT_LOCATION).
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ) = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(
            isBatch,
            managedId,
            target,
            forecastTabType
        )
        fun actionAnywhereToHelpFragment() = NavGraphMainDirections.actionAnywhereToHelpFragment()
        fun actionAnywhereToThemeDialogFragment() = NavGraphMainDirections.actionAnywhereToThemeDialogFragment()
        fun actionAnywhereToForecastPointSearchFragment() = NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()
        fun actionAnywhereToForecastPointPrefSelectionFragment() = NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()
        fun actionAnywhereToSugotokuNonContractorDialog() = NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()
        /**
         * detailCode here and rewardData below may be null, and they are passed on as given
         * without checks.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?) = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?) = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)
        /**
         * url is non-null, so Kotlin rejects a null argument at compile time before anything is
         * forwarded.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String) = NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)
        /**
         * The global actions take no arguments and forward in the same way as the anywhere
         * actions.
         */
        fun actionGlobalNoticeFragment() = NavGraphMainDirections.actionGlobalNoticeFragment()
        fun actionGlobalRelationAppFragment() = NavGraphMainDirections.actionGlobalRelationAppFragment()
        fun actionGlobalAboutFragment() = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
