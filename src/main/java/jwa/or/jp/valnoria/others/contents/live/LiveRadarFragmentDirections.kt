/*
 * Provides NavDirections factories for every navigation action reachable from the live radar
 * screen. The private constructor means they are reached only through the companion object. All
 * but one factory pass straight through to NavGraphMainDirections and return its global actions.
 * actionToSugotokuWebViewFragment instead builds the local ActionToSugotokuWebViewFragment, which
 * carries its own action id and a url argument.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.os.Bundle
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class LiveRadarFragmentDirections private constructor() {
  companion object {
    /**
     * This local action uses R.id.action_to_SugotokuWebViewFragment.
     * actionAnywhereToSugotokuWebViewFragment further down takes the same url but uses the global
     * action from NavGraphMainDirections.
     */
    fun actionToSugotokuWebViewFragment(url: String): NavDirections = ActionToSugotokuWebViewFragment(url)

    fun actionAnywhereToForecastFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastFragment()

    fun actionAnywhereToSettingsTop(): NavDirections = NavGraphMainDirections.actionAnywhereToSettingsTop()

    fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()

    fun actionAnywhereToHideAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

    fun actionAnywhereToRewardAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

    fun actionAnywhereToHideAdsSampleFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

    /**
     * If the caller omits forecastTabType, it becomes ForecastTabType.CURRENT_LOCATION. target may
     * be null and is passed on unchanged.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId,
        target, forecastTabType)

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
     * detailCode is nullable and is passed to the global error dialog action without any check.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    /**
     * rewardData may be null and is handed on unchanged to the global reward dialog action.
     */
    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections = NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }

  /**
   * As a data class, two instances with the same url are equal. The action id is fixed per class,
   * not stored per instance.
   */
  private data class ActionToSugotokuWebViewFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_SugotokuWebViewFragment

    override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on each access. The destination must read the value under
        // the key "url".
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }
}
