/*
 * Builds the navigation directions for the rain-cloud notification prefecture screen, reached only
 * through the companion object because the constructor is private. One factory packs a prefecture
 * id, screen transition data and a target frame type into a Bundle for the move to the city
 * screen. The others forward to NavGraphMainDirections unchanged, so the global actions can be
 * reached from this class as well.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class PrefFragmentDirections private constructor() {
    /**
     * Being a data class, two directions compare equal when all three values match; the frame type
     * falls back to UNDEFINED_ERROR when the caller leaves it out.
     */
    private data class ActionNotificationRainCloudPrefFragmentToNotificationRainCloudCityFragment(
        val prefId: Int, val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData, val targetNotificationFrameType: NotificationRainCloudFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
    ) : NavDirections {
        /**
         * This resource id names the navigation action that these arguments travel with.
         */
        override val actionId: Int = R.id.action_NotificationRainCloudPrefFragment_to_NotificationRainCloudCityFragment

        /**
         * A new Bundle is built on every read, so edits to a returned Bundle are not kept; the
         * string keys are the only link to whoever reads the values, so they must match exactly.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("prefId", this.prefId)
            // The class is checked at run time, Parcelable first and Serializable second; if it is
            // neither, no entry is written and no error is raised.
            if (Parcelable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                result.putParcelable("targetNotificationFrameType", this.targetNotificationFrameType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NotificationRainCloudFrameType::class.java)) {
                result.putSerializable("targetNotificationFrameType", this.targetNotificationFrameType as Serializable)
            }

            // Same Parcelable-then-Serializable order as above, but here the neither case throws,
            // so reading arguments fails instead of silently dropping the transition data.
            if (Parcelable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
                result.putParcelable("rainCloudNotificationScreenTransitionData", this.rainCloudNotificationScreenTransitionData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RainCloudNotificationScreenTransitionData::class.java)) {
                result.putSerializable("rainCloudNotificationScreenTransitionData", this.rainCloudNotificationScreenTransitionData as Serializable)
            } else {
                throw UnsupportedOperationException(RainCloudNotificationScreenTransitionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    companion object {
        /**
         * This is the only way to create the private data class; callers see just the
         * NavDirections interface.
         */
        fun actionNotificationRainCloudPrefFragmentToNotificationRainCloudCityFragment(
            prefId: Int, rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData, targetNotificationFrameType: NotificationRainCloudFrameType = NotificationRainCloudFrameType.UNDEFINED_ERROR
        ): NavDirections = ActionNotificationRainCloudPrefFragmentToNotificationRainCloudCityFragment(prefId = prefId, rainCloudNotificationScreenTransitionData = rainCloudNotificationScreenTransitionData, targetNotificationFrameType = targetNotificationFrameType)

        /**
         * From here on, each factory passes its arguments straight to NavGraphMainDirections, so
         * the result is the same as calling that class directly.
         */
        fun actionAnywhereToForecastFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastFragment()

        fun actionAnywhereToSettingsTop(): NavDirections = NavGraphMainDirections.actionAnywhereToSettingsTop()

        fun actionAnywhereToBilling(): NavDirections = NavGraphMainDirections.actionAnywhereToBilling()

        fun actionAnywhereToHideAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsDialog()

        fun actionAnywhereToRewardAdsDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToRewardAdsDialog()

        fun actionAnywhereToHideAdsSampleFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()

        /**
         * When forecastTabType is omitted it is CURRENT_LOCATION; target may be null and is
         * forwarded as is.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections = NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(isBatch = isBatch, managedId = managedId, target = target, forecastTabType = forecastTabType)

        fun actionAnywhereToHelpFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToHelpFragment()

        fun actionAnywhereToThemeDialogFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToThemeDialogFragment()

        fun actionAnywhereToForecastPointSearchFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()

        fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections = NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()

        fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()

        /**
         * The nullable detailCode is passed through without any check.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode = detailCode)

        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData = rewardData)

        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections = NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url = url)

        fun actionGlobalNoticeFragment(): NavDirections = NavGraphMainDirections.actionGlobalNoticeFragment()

        fun actionGlobalRelationAppFragment(): NavDirections = NavGraphMainDirections.actionGlobalRelationAppFragment()

        fun actionGlobalAboutFragment(): NavDirections = NavGraphMainDirections.actionGlobalAboutFragment()
    }
}
