/*
 * Supplies the navigation actions available from the reward-ads dialog. Each companion function
 * forwards its arguments unchanged to the matching action in NavGraphMainDirections and returns
 * that result, so the dialog's code reaches graph-wide destinations through its own directions
 * type.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class RewardAdsDialogFragmentDirections private constructor() {
	companion object {
		fun actionAnywhereToForecastFragment() = NavGraphMainDirections.actionAnywhereToForecastFragment()

		fun actionAnywhereToSettingsTop() = NavGraphMainDirections.actionAnywhereToSettingsTop()

		fun actionAnywhereToBilling() = NavGraphMainDirections.actionAnywhereToBilling()

		fun actionAnywhereToHideAdsDialog() = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

		fun actionAnywhereToRewardAdsDialog() = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

		fun actionAnywhereToHideAdsSampleFragment() = NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

		/**
		 * Omitting forecastTabType makes it ForecastTabType.CURRENT_LOCATION; the other three
		 * arguments, including a null target, pass straight through in the same order.
		 */
		fun actionAnywhereToRegisteredIndexesListFragment(
			isBatch: Boolean,
			managedId: Int,
			target: String?,
			forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
		) = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(
			isBatch,
			managedId,
			target,
			forecastTabType
		)
		
		fun actionAnywhereToHelpFragment() = NavGraphMainDirections.actionAnywhereToHelpFragment()
		
		fun actionAnywhereToThemeDialogFragment() = NavGraphMainDirections.actionAnywhereToThemeDialogFragment()
		
		fun actionAnywhereToForecastPointSearchFragment() = NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()
		
		fun actionAnywhereToForecastPointPrefSelectionFragment() = NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()
		
		fun actionAnywhereToSugotokuNonContractorDialog() = NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()
		/**
		 * detailCode here, and rewardData in the next function, may be null and are forwarded as
		 * given; the web view action below requires a non-null url.
		 */
		fun actionAnywhereToSugotokuErrorDialog(detailCode: String?) = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)
		fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?) = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)
		fun actionAnywhereToSugotokuWebViewFragment(url: String) = NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)
		
		/**
		 * These global actions also come from NavGraphMainDirections and take no arguments.
		 */
		fun actionGlobalNoticeFragment() = NavGraphMainDirections.actionGlobalNoticeFragment()
		
		fun actionGlobalRelationAppFragment() = NavGraphMainDirections.actionGlobalRelationAppFragment()

		fun actionGlobalAboutFragment() = NavGraphMainDirections.actionGlobalAboutFragment()
		
	}
}
