/*
 * Builds the navigation action from prefecture selection to city selection. It keeps the
 * prefecture id and name and exposes them as a Bundle under the same keys that
 * CitySelectionFragmentArgs.fromBundle reads.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import android.os.Bundle
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.R

class PrefSelectionFragmentDirections private constructor() {
    private data class ActionPointRegistrationPrefSelectionFragmentToPointRegistrationCitySelectionFragment(
        val prefId: Int,
        val prefName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_PointRegistrationPrefSelectionFragment_to_PointRegistrationCitySelectionFragment

        /**
         * The bundle is rebuilt from the stored values on each access, so every read returns a new
         * Bundle.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("prefId", this.prefId)
            result.putString("prefName", this.prefName)
            return result
        }
    }

    companion object {
        fun actionPointRegistrationPrefSelectionFragmentToPointRegistrationCitySelectionFragment(prefId:
                Int, prefName: String): NavDirections =
                ActionPointRegistrationPrefSelectionFragmentToPointRegistrationCitySelectionFragment(
                prefId, prefName)
    }
}
