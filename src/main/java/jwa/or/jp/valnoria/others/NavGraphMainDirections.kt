/*
 * Builds NavDirections objects that tell the Navigation component which action to run and, for
 * some actions, which arguments to pass. Callers use the companion factory functions. Actions
 * without arguments return an ActionOnlyNavDirections that holds only the action id. Four private
 * data classes hold argument values and write them into a new Bundle under fixed string keys each
 * time arguments is read, so those key strings are the only link to the receiving destination.
 */
package jwa.or.jp.valnoria.others

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

/**
 * The private constructor means no instances are created; everything goes through the companion
 * functions.
 */
class NavGraphMainDirections private constructor() {
    companion object {
        fun actionAnywhereToForecastFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_ForecastFragment)
        }

        fun actionAnywhereToSettingsTop(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_SettingsTop)
        }

        fun actionAnywhereToBilling(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_Billing)
        }

        fun actionAnywhereToHideAdsDialog(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_HideAdsDialog)
        }

        fun actionAnywhereToRewardAdsDialog(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_RewardAdsDialog)
        }

        fun actionAnywhereToHideAdsSampleFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_HideAdsSampleFragment)
        }

        /**
         * forecastTabType defaults to CURRENT_LOCATION when the caller omits it, and target may be
         * null.
         */
        fun actionAnywhereToRegisteredIndexesListFragment(isBatch: Boolean, managedId: Int, target: String?,
                                                          forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections {
            return ActionAnywhereToRegisteredIndexesListFragment(isBatch, managedId, target, forecastTabType)
        }

        fun actionAnywhereToHelpFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_HelpFragment)
        }

        fun actionAnywhereToThemeDialogFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_ThemeDialogFragment)
        }

        fun actionAnywhereToForecastPointSearchFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_ForecastPointSearchFragment)
        }

        fun actionAnywhereToForecastPointPrefSelectionFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_ForecastPointPrefSelectionFragment)
        }

        fun actionAnywhereToSugotokuNonContractorDialog(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_Anywhere_to_SugotokuNonContractorDialog)
        }

        fun actionAnywhereToSugotokuErrorDialog(detailCode: String?): NavDirections {
            return ActionAnywhereToSugotokuErrorDialog(detailCode)
        }

        fun actionAnywhereToSugotokuGetRewardDialog(rewardData: SugotokuRewardData?): NavDirections {
            return ActionAnywhereToSugotokuGetRewardDialog(rewardData)
        }

        fun actionAnywhereToSugotokuWebViewFragment(url: String): NavDirections {
            return ActionAnywhereToSugotokuWebViewFragment(url)
        }

        fun actionGlobalNoticeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_noticeFragment)
        }

        fun actionGlobalRelationAppFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_relationAppFragment)
        }

        fun actionGlobalAboutFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_aboutFragment)
        }
    }

    /**
     * The default value here repeats the factory's default, so building the class directly and
     * building it through the factory give the same result.
     */
    private data class ActionAnywhereToRegisteredIndexesListFragment(
        val isBatch: Boolean,
        val managedId: Int,
        val target: String?,
        val forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ) : NavDirections {
        /**
         * The id is fixed for the class, so every instance triggers the same action and only the
         * Bundle contents differ.
         */
        override val actionId: Int = R.id.action_Anywhere_to_RegisteredIndexesListFragment

        /**
         * The getter builds a fresh Bundle on each read rather than caching one, so each caller
         * gets its own copy built from the immutable vals.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putBoolean("isBatch", this@ActionAnywhereToRegisteredIndexesListFragment.isBatch)
                    putInt("managedId", this@ActionAnywhereToRegisteredIndexesListFragment.managedId)
                    putString("target", this@ActionAnywhereToRegisteredIndexesListFragment.target)
                    // Picks the Bundle method from the type's runtime interfaces. Parcelable wins
                    // if both apply, and Serializable is the fallback. A Kotlin enum not marked
                    // Parcelable takes the Serializable branch through java.lang.Enum. If neither
                    // interface applies, the key is left out and nothing is thrown.
                    if (Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
                        this.putParcelable("forecastTabType", this@ActionAnywhereToRegisteredIndexesListFragment.forecastTabType as     Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
                        this.putSerializable("forecastTabType", this@ActionAnywhereToRegisteredIndexesListFragment.forecastTabType as    Serializable)
                    }
                }
            }
    }

    /**
     * detailCode may be null; putString stores the null under the key rather than skipping it.
     */
    private data class ActionAnywhereToSugotokuErrorDialog(val detailCode: String?) : NavDirections {
        override val actionId: Int = R.id.action_Anywhere_to_SugotokuErrorDialog
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("detailCode", this@ActionAnywhereToSugotokuErrorDialog.detailCode)
                }
            }
    }

    /**
     * Unlike the forecast action, this one throws when the type supports neither interface, and
     * the check runs only when arguments is read, not when the object is built.
     */
    private data class ActionAnywhereToSugotokuGetRewardDialog(val rewardData: SugotokuRewardData?) : NavDirections {
        override val actionId: Int = R.id.action_Anywhere_to_SugotokuGetRewardDialog
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(SugotokuRewardData::class.java)) {
                        // The cast is to a nullable type, so a null rewardData passes through and
                        // is stored as null instead of failing the cast.
                        this.putParcelable("rewardData", this@ActionAnywhereToSugotokuGetRewardDialog.rewardData as    Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(SugotokuRewardData::class.java)) {
                        this.putSerializable("rewardData", this@ActionAnywhereToSugotokuGetRewardDialog.rewardData as Serializable?)
                    } else {
                        // Reached only if SugotokuRewardData implements neither Parcelable nor
                        // Serializable. The failure then comes from whoever reads arguments,
                        // usually during the navigate call.
                        throw UnsupportedOperationException(SugotokuRewardData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    /**
     * url is non-null here, so unlike detailCode and target, the stored value is never null.
     */
    private data class ActionAnywhereToSugotokuWebViewFragment(val url: String) : NavDirections {
        override val actionId: Int = R.id.action_Anywhere_to_SugotokuWebViewFragment
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("url", this@ActionAnywhereToSugotokuWebViewFragment.url)
                }
            }
    }
}
