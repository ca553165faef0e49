/*
 * Supplies the navigation actions reachable from the facility selection screen as NavDirections
 * objects, ready to pass to a NavController. Two actions belong to this screen and are built
 * directly from their action ids with no arguments. Every other function forwards to
 * NavGraphMainDirections, so those graph-wide actions keep a single definition and are only
 * re-exposed here. No state is kept, and the calls can be made in any order.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor leaves only the companion functions usable, so the class itself is never
 * instantiated.
 */
class FacilitySelectionFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument set, so the
         * destination receives no arguments from this call.
         */
        fun actionFacilitySelectionToForecastPointRegistration(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FacilitySelection_to_ForecastPointRegistration)

        fun actionFacilitySelectionToForecastFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FacilitySelection_to_ForecastFragment)

        /**
         * Forwarding keeps the action id and any arguments exactly as NavGraphMainDirections
         * builds them, so changing a global action there changes it here too.
         */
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
         * Arguments pass through in the same order, and callers that omit forecastTabType get
         * ForecastTabType.CURRENT_LOCATION. For example, (true, 3, null) sends isBatch true,
         * managedId 3, a null target and CURRENT_LOCATION.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(
                isBatch, managedId, target, forecastTabType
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
         * detailCode, rewardData and url are handed over unchanged, including null where the type
         * allows it. url cannot be null, as its Kotlin type is non-nullable.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        /**
         * Like most of the anywhere actions above, the global actions take no arguments here.
         */
        fun actionGlobalNoticeFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
