/*
 * Exposes the main graph's shared navigation actions under the theme dialog's own directions type,
 * so code there can build a NavDirections for any global destination. Each companion function does
 * no work of its own: it passes its arguments unchanged to the same-named NavGraphMainDirections
 * function and returns that result.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme

import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor prevents instances, so these functions are reachable only through the
 * companion object.
 */
class ThemeDialogFragmentDirections private constructor() {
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
         * Arguments are forwarded in declaration order and must line up with the main graph's
         * parameters; omitting forecastTabType yields ForecastTabType.CURRENT_LOCATION, and a null
         * target passes through unchanged.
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
         * detailCode may be null and is forwarded as given, with no check or default here.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * A null rewardData is likewise passed straight through.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * Unlike the other argument-taking actions, url is non-null, so a null is rejected at the
         * call site.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        /**
         * The actionGlobal functions forward the same way as the actionAnywhere ones and take no
         * arguments.
         */
        fun actionGlobalNoticeFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalAboutFragment()

    }
}
