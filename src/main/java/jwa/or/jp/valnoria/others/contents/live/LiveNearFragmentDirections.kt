/*
 * Gives the LiveNear screen its navigation actions, and each one hands off straight to the factory
 * of the same name in NavGraphMainDirections. This lets the screen reach destinations that are
 * shared across the graph without defining actions of its own. None of the functions keeps state
 * or adds logic. Each returns whatever NavDirections that factory builds, and passes its arguments
 * through unchanged. The private constructor leaves the companion functions as the only way in.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class LiveNearFragmentDirections private constructor() {
    companion object {
        fun actionAnywhereToForecastFragment() : NavDirections =
            NavGraphMainDirections.actionAnywhereToForecastFragment()

        fun actionAnywhereToSettingsTop() : NavDirections =
            NavGraphMainDirections.actionAnywhereToSettingsTop()

        fun actionAnywhereToBilling() : NavDirections =
            NavGraphMainDirections.actionAnywhereToBilling()

        fun actionAnywhereToHideAdsDialog() : NavDirections =
            NavGraphMainDirections.actionAnywhereToHideAdsDialog()

        fun actionAnywhereToRewardAdsDialog() : NavDirections =
            NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

        fun actionAnywhereToHideAdsSampleFragment() : NavDirections =
            NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

        /**
         * If the caller leaves out forecastTabType, it becomes CURRENT_LOCATION. isBatch,
         * managedId and target are forwarded in the same order, and target may be null.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ) : NavDirections =
            NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch,
                managedId, target, forecastTabType)

        fun actionAnywhereToHelpFragment() : NavDirections =
            NavGraphMainDirections.actionAnywhereToHelpFragment()

        fun actionAnywhereToThemeDialogFragment() : NavDirections =
            NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

        fun actionAnywhereToForecastPointSearchFragment() : NavDirections =
            NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

        fun actionAnywhereToForecastPointPrefSelectionFragment() : NavDirections =
            NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

        fun actionAnywhereToSugotokuNonContractorDialog() : NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

        /**
         * detailCode is nullable, and a null value is passed along exactly as given.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?) : NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * rewardData is nullable too and is forwarded unchanged to build the reward dialog action.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?) :
                NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(
                    rewardData)

        /**
         * url is non-null here, unlike the nullable arguments of the two dialog actions above it.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String) : NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        /**
         * The global actions use the same one-line delegation and take no arguments.
         */
        fun actionGlobalNoticeFragment() : NavDirections =
            NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment() : NavDirections =
            NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment() : NavDirections =
            NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
