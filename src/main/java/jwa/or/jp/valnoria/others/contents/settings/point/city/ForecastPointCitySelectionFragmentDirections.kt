/*
 * Supplies the navigation directions used from a city-selection screen, through companion-object
 * factories only, since the constructor is private. Two methods are specific to this screen; they
 * build ActionOnlyNavDirections from resource action ids, so navigating with them hands the
 * destination no arguments. Every other method forwards its parameters unchanged to the same-named
 * method of NavGraphMainDirections and returns that result. Code on this screen can therefore
 * reach both local and app-wide actions through one class.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class ForecastPointCitySelectionFragmentDirections private constructor() {
    companion object {
        /**
         * Only the action id is carried; nothing about the chosen city travels with this
         * direction.
         */
        fun actionForecastPointCitySelectionToForecastFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ForecastPointCitySelection_to_ForecastFragment)

        fun actionForecastPointCitySelectionToForecastPointRegistration(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ForecastPointCitySelection_to_ForecastPointRegistration)


        /**
         * This and the following forwards add no behaviour of their own, so any change to an
         * app-wide action belongs in NavGraphMainDirections.
         */
        fun actionAnywhereToForecastFragment() =
            NavGraphMainDirections.actionAnywhereToForecastFragment()

        fun actionAnywhereToSettingsTop() = NavGraphMainDirections.actionAnywhereToSettingsTop()

        fun actionAnywhereToBilling() = NavGraphMainDirections.actionAnywhereToBilling()

        fun actionAnywhereToHideAdsDialog() = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

        fun actionAnywhereToRewardAdsDialog() = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

        fun actionAnywhereToHideAdsSampleFragment() =
            NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

        /**
         * forecastTabType defaults to CURRENT_LOCATION, so a caller can pass just the batch flag,
         * id and target; every value, including a null target, is handed on as given.
         */
        @Suppress("DEPRECATION_ERROR")
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ) = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId, target, forecastTabType)

        fun actionAnywhereToHelpFragment() = NavGraphMainDirections.actionAnywhereToHelpFragment()

        fun actionAnywhereToThemeDialogFragment() =
            NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

        fun actionAnywhereToForecastPointSearchFragment() =
            NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

        fun actionAnywhereToForecastPointPrefSelectionFragment() =
            NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

        fun actionAnywhereToSugotokuNonContractorDialog() =
            NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

        /**
         * detailCode may be null and is forwarded without a check.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?) =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * rewardData is nullable here, and a null is passed straight through to the shared action.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(
            rewardData: SugotokuRewardData?
        ) = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * Unlike the other parameters, url is non-null, so a caller must have a string before
         * calling.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String) =
            NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        fun actionGlobalNoticeFragment() = NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment() = NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment() = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
