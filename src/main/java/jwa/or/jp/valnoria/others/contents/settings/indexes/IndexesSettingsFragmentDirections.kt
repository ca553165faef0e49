/*
 * Builds the NavDirections the indexes settings screen uses to navigate. One action is local and
 * packs its four arguments into a Bundle when they are read. Every other factory in the companion
 * forwards to NavGraphMainDirections. The constructor is private, so the companion is the only way
 * in.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class IndexesSettingsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal fields are equal, and the arguments are assembled
   * only when the getter below is read.
   */
  private data class ActionIndexesSettingsFragmentToRegisteredIndexesListFragment(
    public val isBatch: Boolean,
    public val managedId: Int,
    public val target: String?,
    public val forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
  ) : NavDirections {
    /**
     * Resource id of the action to the registered indexes list; it stays the same whatever the
     * argument values are.
     */
    public override val actionId: Int = R.id.action_IndexesSettingsFragment_to_RegisteredIndexesListFragment

    /**
     * A new Bundle is built from the constructor values on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names the destination reads.
        result.putBoolean("isBatch", this.isBatch)
        result.putInt("managedId", this.managedId)
        // A null target is still stored under its key, as a null string.
        result.putString("target", this.target)
        // How the argument is stored is decided at runtime. Parcelable is tested first, so a type
        // that is both goes in as Parcelable, and a type that is neither leaves forecastTabType
        // out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
          result.putParcelable("forecastTabType", this.forecastTabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
          result.putSerializable("forecastTabType", this.forecastTabType as Serializable)
        }
        return result
      }
  }

  public companion object {
    /**
     * Public factory for the local action, which callers see only as NavDirections; leaving out
     * forecastTabType gives CURRENT_LOCATION.
     */
    public fun actionIndexesSettingsFragmentToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
        ActionIndexesSettingsFragmentToRegisteredIndexesListFragment(isBatch, managedId, target,
        forecastTabType)

    /**
     * This factory and the ones after it have no action class of their own and return what
     * NavGraphMainDirections builds.
     */
    public fun actionAnywhereToForecastFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastFragment()

    public fun actionAnywhereToSettingsTop(): NavDirections =
        NavGraphMainDirections.actionAnywhereToSettingsTop()

    public fun actionAnywhereToBilling(): NavDirections =
        NavGraphMainDirections.actionAnywhereToBilling()

    public fun actionAnywhereToHideAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsDialog()

    public fun actionAnywhereToRewardAdsDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

    public fun actionAnywhereToHideAdsSampleFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

    /**
     * Takes the same four arguments as the local factory above but routes them through
     * NavGraphMainDirections instead of the local action class.
     */
    public fun actionAnywhereToRegisteredIndexesListFragment(
      isBatch: Boolean,
      managedId: Int,
      target: String?,
      forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ): NavDirections =
        NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId,
        target, forecastTabType)

    public fun actionAnywhereToHelpFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToHelpFragment()

    public fun actionAnywhereToThemeDialogFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

    public fun actionAnywhereToForecastPointSearchFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

    public fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections =
        NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

    public fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

    /**
     * detailCode may be null and is passed on unchanged.
     */
    public fun actionAnywhereToSugotokuErrorDialog(detailCode: String?):
        NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    public
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    /**
     * Unlike the dialog factories above, this one needs a non-null url.
     */
    public fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    public fun actionGlobalNoticeFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalNoticeFragment()

    public fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    public fun actionGlobalAboutFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
