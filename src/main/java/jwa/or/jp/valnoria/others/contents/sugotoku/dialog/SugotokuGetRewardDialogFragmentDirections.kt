/*
 * Gives the get-reward dialog every graph-wide action as static calls. Each method forwards its
 * arguments unchanged to NavGraphMainDirections and returns the NavDirections built there, so
 * destinations and argument handling are defined in that one place. The class has only a private
 * constructor and companion members, so it is never instantiated.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.dialog

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor blocks instances; callers use the companion functions directly.
 */
class SugotokuGetRewardDialogFragmentDirections private constructor() {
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
         * forecastTabType defaults to CURRENT_LOCATION here, so callers may omit it. The default
         * is applied before forwarding, which means NavGraphMainDirections always receives an
         * explicit value.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(isBatch: Boolean, managedId: Int,
                target: String?, forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION):
                        NavDirections = NavGraphMainDirections
            .actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId, target,
                forecastTabType)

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
         * detailCode is nullable and is passed through as is, null included.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * rewardData is nullable here, matching the nullable field in
         * SugotokuGetRewardDialogFragmentArgs. This lets the reward dialog open itself again with
         * other data, or with none.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * url is non-null, so a missing URL is caught at the call site and never reaches the web
         * view destination.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        /**
         * The "Global" actions take no arguments and forward just like the "Anywhere" ones; only
         * the names differ.
         */
        fun actionGlobalNoticeFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
