/*
 * Builds the NavDirections objects used to leave the settings top screen, without navigating
 * itself. Four actions belong to this screen and wrap their action IDs in ActionOnlyNavDirections,
 * which carries no arguments. Every other method forwards to NavGraphMainDirections, so the main
 * graph's global actions can be reached through this one class. Each call returns a fresh
 * directions object, and nothing navigates until a caller hands it to a NavController.
 */
package jwa.or.jp.valnoria.others.contents.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor stops instances from being made, so every method is reached through the
 * companion object, for example SettingsTopFragmentDirections.actionAnywhereToHelpFragment().
 */
class SettingsTopFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections holds only the action ID with an empty argument bundle, so the
         * destination receives no arguments from this call.
         */
        fun actionSettingsTopToForecastPointRegistration(): NavDirections =
            ActionOnlyNavDirections(R.id.action_SettingsTop_to_ForecastPointRegistration)

        fun actionSettingsTopFragmentToIndexesSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_SettingsTopFragment_to_IndexesSettingsFragment)

        fun actionSettingsTopFragmentToNotificationSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_SettingsTopFragment_to_NotificationSettingsFragment)

        fun actionSettingsTopFragmentToBillingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_SettingsTopFragment_to_BillingFragment)

        /**
         * From here on, methods pass their arguments through unchanged, so argument checks and
         * defaults are whatever NavGraphMainDirections applies.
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
         * When forecastTabType is omitted it becomes CURRENT_LOCATION before being forwarded, and
         * target may be null. All four values keep their order in the call below.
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

        fun actionAnywhereToHelpFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHelpFragment()

        fun actionAnywhereToThemeDialogFragment(): NavDirections =
            NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

        fun actionAnywhereToForecastPointSearchFragment(): NavDirections =
            NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

        fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections =
            NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

        fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

        /**
         * detailCode may be null and is forwarded as given.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * A null rewardData is accepted here and forwarded unchanged to the reward dialog action.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * url is non-null, so Kotlin's null checks catch a missing URL at the call site, before it
         * reaches the graph action.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
            NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        /**
         * These global actions take no arguments and forward the same way as the actionAnywhere
         * methods.
         */
        fun actionGlobalNoticeFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment(): NavDirections =
            NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
