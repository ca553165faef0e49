/*
 * Builds the navigation step from the indexes settings screen to the registered indexes list,
 * packing four arguments into a Bundle. Callers use the companion factory, which hands back the
 * private data class typed only as NavDirections. The navigation component then reads its actionId
 * and arguments. The tab type falls back to CURRENT_LOCATION when omitted.
 */
package jwa.or.jp.valnoria.contents.settings.indexes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.ForecastTabType

class IndexesSettingsFragmentDirections private constructor() {
    private data class ActionIndexesSettingsFragmentToRegisteredIndexesListFragment(
            val isBatch: Boolean,
            val managedId: Int,
            val target: String?,
            val forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
    ) : NavDirections {
        override val actionId: Int = R.id.action_IndexesSettingsFragment_to_RegisteredIndexesListFragment

        /**
         * Builds a new Bundle on each read, keyed by argument name.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isBatch", this.isBatch)
            result.putInt("managedId", this.managedId)
            result.putString("target", this.target)
            // The tab type is stored as Parcelable if its class implements that, otherwise as
            // Serializable. If it implements neither, the key is left out entirely.
            if (Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
                result.putParcelable("forecastTabType", this.forecastTabType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
                result.putSerializable("forecastTabType", this.forecastTabType as Serializable)
            }
            return result
        }
    }

    companion object {
        fun actionIndexesSettingsFragmentToRegisteredIndexesListFragment(
                isBatch: Boolean,
                managedId: Int,
                target: String?,
                forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
        ): NavDirections = ActionIndexesSettingsFragmentToRegisteredIndexesListFragment(isBatch, managedId, target, forecastTabType)
    }
}
