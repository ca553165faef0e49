/*
 * Supplies the NavDirections that the forecast point registration screen can navigate with. One
 * action is local and is built straight from its resource id. Every other function forwards
 * unchanged to the matching NavGraphMainDirections global action, so code on this screen can reach
 * shared destinations through a single class. The private constructor leaves the companion
 * functions as the only entry point.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class ForecastPointRegistrationFragmentDirections  private constructor(){
    companion object {
        /**
         * This action carries no arguments, so ActionOnlyNavDirections needs nothing but the
         * action id.
         */
        fun actionForecastPointRegistrationToFacilityTypeSelection(): NavDirections = ActionOnlyNavDirections(R.id.action_ForecastPointRegistration_to_FacilityTypeSelection)
        fun actionAnywhereToForecastFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastFragment()
        fun actionAnywhereToSettingsTop(): NavDirections = NavGraphMainDirections.actionAnywhereToSettingsTop()
        fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()
        fun actionAnywhereToHideAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsDialog()
        fun actionAnywhereToRewardAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()
        fun actionAnywhereToHideAdsSampleFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()
        /**
         * Without an explicit forecastTabType, the tab defaults to CURRENT_LOCATION. The other
         * three arguments pass through in the same order.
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
         * The nullable detailCode is handed to the global action as given, so a null code is a
         * valid call.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)
        /**
         * rewardData is nullable and is passed on as given, including null.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)
        /**
         * The url is non-null here and reaches the global action unchanged.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)
        /**
         * From here on, the actions are named "Global" rather than "Anywhere", but they forward in
         * the same way as the ones above.
         */
        fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()
        fun actionGlobalRelationAppFragment(): NavDirections = NavGraphMainDirections.actionGlobalRelationAppFragment()
        fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
