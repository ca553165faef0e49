/*
 * Offers navigation actions as companion functions, each forwarding directly to the function of
 * the same name on NavGraphMainDirections. The arguments are passed through unchanged, so this
 * type returns exactly the same NavDirections as the shared graph. Functions without parameters
 * simply return the shared action, and the argument-taking ones only relay their values.
 */
package jwa.or.jp.valnoria.others.contents.warn

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor blocks instances, so the actions can only be reached through the
 * companion.
 */
class WarnFragmentDirections private constructor() {
    companion object {
        fun actionAnywhereToForecastFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastFragment()

        fun actionAnywhereToSettingsTop(): NavDirections = NavGraphMainDirections.actionAnywhereToSettingsTop()

        fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()

        fun actionAnywhereToHideAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

        fun actionAnywhereToRewardAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

        fun actionAnywhereToHideAdsSampleFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

        /**
         * Because forecastTabType defaults to CURRENT_LOCATION, callers can pass just isBatch,
         * managedId and target. All four values are forwarded in the same order.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId, target, forecastTabType)

        fun actionAnywhereToHelpFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHelpFragment()

        fun actionAnywhereToThemeDialogFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

        fun actionAnywhereToForecastPointSearchFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

        fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

        fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

        /**
         * A null detailCode is accepted and forwarded as is, and so is a null rewardData below.
         * The url in the web view action cannot be null.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        /**
         * These actions take no arguments and return the shared graph's actions unchanged.
         */
        fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment(): NavDirections = NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
