/*
 * Supplies the NavDirections objects that the billing screen passes to navigation. One action
 * belongs to this screen alone and carries only its destination action ID. Every other function
 * forwards to NavGraphMainDirections with its arguments unchanged, so graph-wide destinations can
 * be reached through this class too. Nothing is stored, and calls may come in any order.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor means the class is never instantiated, and callers go through the
 * companion, as in BillingFragmentDirections.actionAnywhereToBilling().
 */
class BillingFragmentDirections private constructor() {
  companion object {
    /**
     * This action takes no arguments, so navigating with it hands the destination an empty
     * argument bundle.
     */
    fun actionBillingFragmentToNotViewAdsSampleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_BillingFragment_to_NotViewAdsSampleFragment)

    /**
     * From here down, each function returns exactly what the matching NavGraphMainDirections
     * function returns, so a change to a destination or its arguments there shows up here as well.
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
     * When a caller leaves out forecastTabType, it becomes CURRENT_LOCATION. The other three
     * values pass through untouched, and target may be null.
     */
    fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
        NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId,
            target, forecastTabType)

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
     * detailCode may be null and is forwarded as given, so the dialog has to cope with a missing
     * code.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    /**
     * rewardData is nullable and passed through without any check.
     */
    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * Unlike the other arguments here, url cannot be null.
     */
    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    /**
     * The actionGlobal functions also take no arguments and delegate the same way as the
     * actionAnywhere ones.
     */
    fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections = NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
