/*
 * Gives code on the reading screen NavDirections objects for the routes it can take. Two actions,
 * to ChartParent and to Earthquake, are built here from this screen's own action ids and carry no
 * arguments. Every other method passes its arguments unchanged to the method of the same name in
 * NavGraphMainDirections, so those graph-wide routes and their argument handling are defined in
 * that one place. A caller hands the returned object to a NavController's navigate call.
 */
package jwa.or.jp.valnoria.others.contents.reading

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor stops anyone creating an instance, so every method is reached through
 * the companion object. None of them keeps state, so they can be called in any order and as often
 * as needed.
 */
class ReadingFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id and an empty arguments bundle, so the
     * ChartParent destination, like Earthquake below, receives no values along this route.
     */
    fun actionReadingToChartParent(): NavDirections = ActionOnlyNavDirections(R.id.action_Reading_to_ChartParent)

    fun actionReadingToEarthquake(): NavDirections = ActionOnlyNavDirections(R.id.action_Reading_to_Earthquake)

    fun actionAnywhereToForecastFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastFragment()

    fun actionAnywhereToSettingsTop(): NavDirections = NavGraphMainDirections.actionAnywhereToSettingsTop()

    fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()

    fun actionAnywhereToHideAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

    fun actionAnywhereToRewardAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

    fun actionAnywhereToHideAdsSampleFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

    /**
     * A caller that passes only three arguments gets CURRENT_LOCATION as the tab type. All four
     * values reach the graph-wide action as given, and target may be null.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
        NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId, target, forecastTabType)

    fun actionAnywhereToHelpFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHelpFragment()

    fun actionAnywhereToThemeDialogFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

    fun actionAnywhereToForecastPointSearchFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

    fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

    fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

    /**
     * detailCode here and rewardData below may be null and are forwarded as they are, while the
     * url for the web view must not be null.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections = NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
