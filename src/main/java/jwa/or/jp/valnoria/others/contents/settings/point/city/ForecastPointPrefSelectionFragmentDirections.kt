/*
 * Supplies the navigation directions used from a prefecture-selection screen. Its one
 * screen-specific action carries a prefecture id and name: a private data class holds them and
 * builds a Bundle under "prefId" and "prefName", the same keys
 * ForecastPointCitySelectionFragmentArgs.fromBundle requires, so the receiver can rebuild the
 * pair. The remaining methods forward unchanged to NavGraphMainDirections. Callers see only the
 * NavDirections interface, because both the class constructor and the data class are private.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import android.os.Bundle

import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class ForecastPointPrefSelectionFragmentDirections private constructor() {
    /**
     * As a data class its equality comes from prefId and prefName, so two directions built from
     * the same pair compare equal.
     */
    private data class ActionForecastPointPrefSelectionToForecastPointCitySelection(
        val prefId: Int,
        val prefName: String
    ) : NavDirections {
        /**
         * The action id is fixed; only the arguments differ between instances.
         */
        override val actionId: Int = R.id.action_ForecastPointPrefSelection_to_ForecastPointCitySelection

        /**
         * Defined as a getter rather than a stored value, so every read returns a fresh Bundle and
         * changes made to one copy do not reach later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("prefId", this.prefId)
            // prefName is non-null in this class, so the receiving fromBundle never hits its
            // null-name error through this path.
            result.putString("prefName", this.prefName)
            return result
        }
    }

    companion object {
        @Suppress("unused")
        fun actionForecastPointPrefSelectionToForecastPointCitySelection(
            prefId: Int,
            prefName: String
        ): NavDirections = ActionForecastPointPrefSelectionToForecastPointCitySelection(
            prefId,
            prefName
        )


        /**
         * This and the later methods only forward to NavGraphMainDirections, keeping them in step
         * with the city-selection directions class.
         */
        fun actionAnywhereToForecastFragment() =
            NavGraphMainDirections.actionAnywhereToForecastFragment()

        fun actionAnywhereToSettingsTop() = NavGraphMainDirections.actionAnywhereToSettingsTop()

        fun actionAnywhereToBilling() = NavGraphMainDirections.actionAnywhereToBilling()

        fun actionAnywhereToHideAdsDialog() = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

        fun actionAnywhereToRewardAdsDialog() = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

        fun actionAnywhereToHideAdsSampleFragment() =
            NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

        /**
         * forecastTabType defaults to CURRENT_LOCATION; the batch flag, id and possibly null
         * target are forwarded exactly as received.
         */
        @Suppress("DEPRECATION_ERROR")
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ) = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch, managedId, target, forecastTabType)

        fun actionAnywhereToHelpFragment() = NavGraphMainDirections.actionAnywhereToHelpFragment()

        fun actionAnywhereToThemeDialogFragment() =
            NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

        fun actionAnywhereToForecastPointSearchFragment() =
            NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

        fun actionAnywhereToForecastPointPrefSelectionFragment() =
            NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

        fun actionAnywhereToSugotokuNonContractorDialog() =
            NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

        /**
         * A null detailCode is passed on without being checked or replaced.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?) =
            NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)

        fun actionAnywhereToSugotokuGetRewardDialog(
            rewardData: SugotokuRewardData?
        ) = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)

        /**
         * url must be non-null at the call, while the other forwarded arguments in this class
         * accept null.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String) =
            NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)

        fun actionGlobalNoticeFragment() = NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment() = NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment() = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
