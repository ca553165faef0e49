/*
 * Gives this dialog the same navigation actions as the other destinations of the main graph. Each
 * function forwards its arguments to the NavGraphMainDirections function of the same name and
 * returns that NavDirections without change. The class keeps no state and adds no checks, so
 * argument rules, other than the default declared below, are enforced by NavGraphMainDirections or
 * the graph itself.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.dialog

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * With a private constructor, only the companion's functions are usable.
 */
class SugotokuErrorDialogFragmentDirections private constructor() {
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
         * Omitting forecastTabType yields CURRENT_LOCATION. Only target among the required
         * arguments is nullable.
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
         * This can be called from the error dialog itself; the nullable detailCode passes through
         * untouched.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
                NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * A null rewardData is passed on without a check.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?):
                NavDirections =
                NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * The non-null url type matches the web view's args, which reject a null url when read
         * back.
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
