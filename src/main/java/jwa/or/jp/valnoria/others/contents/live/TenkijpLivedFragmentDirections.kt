/*
 * Builds the NavDirections that callers pass to navigate from this screen. Two local actions carry
 * their own arguments in a Bundle keyed by parameter name. The remaining companion functions pass
 * their calls unchanged to NavGraphMainDirections for actions shared across the graph. The
 * constructor and the action classes are private, so callers can only get directions through the
 * companion factories. Each arguments getter builds a new Bundle on every read, so the data class
 * fields remain the only stored state.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.contents.live.TenkijpLivedViewModel.eRadarImageType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class TenkijpLivedFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same amedasCode compare equal.
   */
  private data class ActionToDestLiveNearFragment(
    val amedasCode: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_to_dest_liveNearFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("amedasCode", this.amedasCode)
        return result
      }
  }

  /**
   * prefId and areaId default to 0. The value 0 is still written to the Bundle rather than left
   * out, so the destination always receives both keys.
   */
  private data class ActionToLiveRadarFragment(
    val prefName: String,
    val areaName: String,
    val selectedAreaTypeName: eRadarImageType,
    val prefId: Int = 0,
    val areaId: Int = 0
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_to_liveRadarFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("prefName", this.prefName)
        result.putString("areaName", this.areaName)
        result.putInt("prefId", this.prefId)
        result.putInt("areaId", this.areaId)
        // How the value is stored depends on which interface the eRadarImageType class implements,
        // and Parcelable wins if it implements both. If it implements neither, the exception is
        // thrown when arguments is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(eRadarImageType::class.java)) {
          result.putParcelable("selectedAreaTypeName", this.selectedAreaTypeName as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(eRadarImageType::class.java)) {
          result.putSerializable("selectedAreaTypeName", this.selectedAreaTypeName as
              Serializable)
        } else {
          throw UnsupportedOperationException(eRadarImageType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToDestLiveNearFragment(amedasCode: Int): NavDirections =
        ActionToDestLiveNearFragment(amedasCode)

    /**
     * The defaults match the action class, so a call such as actionToLiveRadarFragment("a", "b",
     * t) gives prefId 0 and areaId 0.
     */
    fun actionToLiveRadarFragment(
      prefName: String,
      areaName: String,
      selectedAreaTypeName: eRadarImageType,
      prefId: Int = 0,
      areaId: Int = 0
    ): NavDirections = ActionToLiveRadarFragment(prefName, areaName, selectedAreaTypeName,
        prefId, areaId)

    /**
     * This function and the ones after it only forward the call, with the same arguments. If a
     * global action's parameters change in NavGraphMainDirections, the signatures here must be
     * changed to match.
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
     * The CURRENT_LOCATION default is set here and always passed on explicitly, so it applies even
     * if the forwarded call declares a different default.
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
     * detailCode may be null and is passed on as given. rewardData below is handled the same way.
     */
    fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

    fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

    fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections =
        NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

    fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

    fun actionGlobalRelationAppFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalRelationAppFragment()

    fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
  }
}
