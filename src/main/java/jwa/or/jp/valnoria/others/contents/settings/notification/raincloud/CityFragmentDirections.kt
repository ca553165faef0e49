/*
 * Exposes the main graph's global navigation actions to the city screen as NavDirections
 * factories. Every method passes its arguments unchanged to the same-named method on
 * NavGraphMainDirections and returns its result. Destinations and argument handling therefore live
 * there, and this class only adds a local name for callers in this screen.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.others.NavGraphMainDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor leaves only the companion functions usable, so no instance can be made
 * from outside.
 */
class CityFragmentDirections private constructor() {
    /**
     * Only four of these actions take arguments, and each passes them through in the same order.
     */
    companion object {
        fun actionAnywhereToForecastFragment(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToForecastFragment()
        }

        fun actionAnywhereToSettingsTop(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToSettingsTop()
        }

        fun actionAnywhereToBilling(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToBilling()
        }

        fun actionAnywhereToHideAdsDialog(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToHideAdsDialog()
        }

        fun actionAnywhereToRewardAdsDialog(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToRewardAdsDialog()
        }

        fun actionAnywhereToHideAdsSampleFragment(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToHideAdsSampleFragment()
        }

        /**
         * forecastTabType defaults to CURRENT_LOCATION so callers may omit it. isBatch, managedId
         * and a possibly null target are passed by position, so their order must match the
         * NavGraphMainDirections method.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(
            isBatch: Boolean,
            managedId: Int,
            target: String?,
            forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections {
            return NavGraphMainDirections.actionAnywhereToRegisteredIndexesListFragment(
                isBatch,
                managedId,
                target,
                forecastTabType
            )
        }

        fun actionAnywhereToHelpFragment(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToHelpFragment()
        }

        fun actionAnywhereToThemeDialogFragment(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToThemeDialogFragment()
        }

        fun actionAnywhereToForecastPointSearchFragment(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToForecastPointSearchFragment()
        }

        fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToForecastPointPrefSelectionFragment()
        }

        fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections {
            return NavGraphMainDirections.actionAnywhereToSugotokuNonContractorDialog()
        }

        /**
         * detailCode may be null and is passed on as is, with no check here.
         */
        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections {
            return NavGraphMainDirections.actionAnywhereToSugotokuErrorDialog(detailCode)
        }

        /**
         * rewardData is nullable here too and is passed through without checks.
         */
        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections {
            return NavGraphMainDirections.actionAnywhereToSugotokuGetRewardDialog(rewardData)
        }

        /**
         * url is non-null, so Kotlin callers cannot pass null at compile time, before the call
         * reaches the graph.
         */
        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections {
            return NavGraphMainDirections.actionAnywhereToSugotokuWebViewFragment(url)
        }

        fun actionGlobalNoticeFragment(): NavDirections {
            return NavGraphMainDirections.actionGlobalNoticeFragment()
        }

        fun actionGlobalRelationAppFragment(): NavDirections {
            return NavGraphMainDirections.actionGlobalRelationAppFragment()
        }

        fun actionGlobalAboutFragment(): NavDirections {
            return NavGraphMainDirections.actionGlobalAboutFragment()
        }
    }
}
