/*
 * Supplies NavDirections for leaving GouuRadarFragment. One action belongs to this screen and
 * leads to notification settings. Every other function forwards to NavGraphMainDirections, so the
 * graph-wide "anywhere" and "global" actions can be reached through this class with the same
 * arguments. The constructor is private, so the class is used only through its companion object.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class GouuRadarFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so this navigation passes no
         * arguments to the destination.
         */
        fun actionGouuRadarFragmentToNotificationSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_GouuRadarFragment_to_NotificationSettingsFragment)

        fun actionAnywhereToForecastFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastFragment()

        fun actionAnywhereToSettingsTop(): NavDirections = NavGraphMainDirections.actionAnywhereToSettingsTop()

        fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()

        fun actionAnywhereToHideAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

        fun actionAnywhereToRewardAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

        fun actionAnywhereToHideAdsSampleFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

        /**
         * forecastTabType defaults to CURRENT_LOCATION, so a caller that passes only isBatch,
         * managedId and target sends CURRENT_LOCATION as the fourth value. For example, (false, 3,
         * null) forwards (false, 3, null, CURRENT_LOCATION).
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections = NavGraphMainDirections.
                actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId, target, forecastTabType)

        fun actionAnywhereToHelpFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHelpFragment()

        fun actionAnywhereToThemeDialogFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

        fun actionAnywhereToForecastPointSearchFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

        fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

        fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

        /**
         * detailCode may be null and is forwarded unchanged; the destination receives whatever
         * value the caller gives.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        /**
         * rewardData is nullable too and passes through as is, with no check here.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * url is the only argument in this class that cannot be null, so this is the one forward
         * the compiler stops from receiving null.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        /**
         * The global actions take no arguments and forward in the same way as the anywhere actions
         * above.
         */
        fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment(): NavDirections = NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
