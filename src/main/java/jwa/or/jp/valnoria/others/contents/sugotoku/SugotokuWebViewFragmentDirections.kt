/*
 * Exposes, from this destination, the navigation actions defined on the main graph. Every function
 * is a one-line delegate to the NavGraphMainDirections function of the same name, with the same
 * arguments, and returns its NavDirections unchanged. The result is meant to be handed to a
 * NavController's navigate call. Nothing here holds state or checks arguments, so any validation
 * or argument defaults other than the one declared below come from NavGraphMainDirections or the
 * graph itself.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class SugotokuWebViewFragmentDirections private constructor() {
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
         * forecastTabType defaults to CURRENT_LOCATION, so a caller may pass only isBatch,
         * managedId and target. target may be null and is forwarded as given.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections =
                NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch,
                        managedId, target, forecastTabType)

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
         * A null detailCode is forwarded as is. SugotokuErrorDialogFragmentArgs accepts null for
         * this argument as long as the key is present.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
                NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * rewardData may be null and is forwarded without any check.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?):
                NavDirections =
                NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * url is non-null here, which matches SugotokuWebViewFragmentArgs, whose from-methods
         * throw on a missing or null url.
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
