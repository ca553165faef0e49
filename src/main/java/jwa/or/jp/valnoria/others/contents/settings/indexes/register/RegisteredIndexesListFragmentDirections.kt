/*
 * Builds NavDirections for leaving the registered-indexes list screen. One private action goes to
 * the indexes selection screen and carries managedId and a SelectedTarget. The other factories
 * delegate to NavGraphMainDirections and pass their arguments through unchanged. Each result gives
 * the navigator an action id plus an argument Bundle.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The constructor is private, so callers use only the companion factories.
 */
class RegisteredIndexesListFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal managedId and selectedTarget compare equal.
   */
  private data class ActionRegisteredIndexesListFragmentToIndexesSelectionFragment(
    val managedId: Int,
    val selectedTarget: SelectedTarget = SelectedTarget.IS_BATCH
  ) : NavDirections {
    /**
     * The navigator resolves the destination from this id.
     */
    override val actionId: Int =
        R.id.action_RegisteredIndexesListFragment_to_IndexesSelectionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable; if SelectedTarget implements neither, the
        // selectedTarget key is left out.
        if (Parcelable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
          result.putParcelable("selectedTarget", this.selectedTarget as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
          result.putSerializable("selectedTarget", this.selectedTarget as Serializable)
        }
        // The receiving screen must read "managedId" and "selectedTarget" under these exact keys.
        result.putInt("managedId", this.managedId)
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface so the private class stays hidden; selectedTarget
     * defaults to IS_BATCH.
     */
    fun actionRegisteredIndexesListFragmentToIndexesSelectionFragment(managedId: Int,
        selectedTarget: SelectedTarget = SelectedTarget.IS_BATCH): NavDirections =
        ActionRegisteredIndexesListFragmentToIndexesSelectionFragment(managedId,
        selectedTarget)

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
     * Takes the same four values and the same default as RegisteredIndexesListFragmentArgs, so
     * this screen can be opened again with new arguments.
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
     * detailCode may be null, while the web view factory below requires a non-null url.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    fun actionGlobalNoticeFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
