/*
 * Gives the terms-of-use dialog its navigation actions by passing every call on to the matching
 * NavGraphMainDirections factory. This lets the screen reach the main graph's global destinations
 * without defining its own actions. Each method returns the NavDirections built there unchanged.
 * Arguments are handed over as received, in the same order, so this class only mirrors that
 * factory and never reshapes any request.
 */
package jwa.or.jp.valnoria.others.contents.termofuse

import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor means no instance can be made, so the companion object's functions are
 * the only way in.
 */
class TermOfUseDialogFragmentDirections private constructor() {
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
         * forecastTabType defaults to CURRENT_LOCATION, so a caller that passes only the first
         * three arguments opens that tab. target may be null and is forwarded without a check,
         * just like the other arguments.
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
         * detailCode is nullable and handed on as is, so the error dialog must cope with a null
         * code itself.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * rewardData may be null and is forwarded unchanged to the reward dialog's action.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * Unlike the other parameters, url is non-null, so Kotlin callers must supply a real
         * string before navigating.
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
