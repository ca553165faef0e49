/*
 * Exposes, for the timing dialog, the main graph's navigation actions that can be taken from any
 * screen. Each function is a one-line forward to the NavGraphMainDirections factory of the same
 * name, with its arguments passed through unchanged. The returned NavDirections is built entirely
 * by that factory; nothing here holds state or checks arguments.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.timing

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor and companion-only members mean the class is never instantiated and is
 * used only through these factories.
 */
class TimingDialogFragmentDirections private constructor() {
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
         * The CURRENT_LOCATION default is applied here and passed on explicitly, so any default
         * that NavGraphMainDirections declares for this argument is never reached through this
         * call. isBatch, managedId and a possibly null target go through as given.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(isBatch: Boolean, managedId: Int,
                target: String?, forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION):
                NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch,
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
         * A null detail code is forwarded as is, with no check or substitution.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * A null reward data is likewise forwarded unchanged.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * The url parameter is non-null, so a missing address is rejected at compile time at the
         * call site rather than when navigating.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment(): NavDirections =
                NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
