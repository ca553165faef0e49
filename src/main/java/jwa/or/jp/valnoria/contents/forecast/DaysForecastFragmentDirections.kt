/*
 * Builds the navigation request from the first forecast fragment to the settings activity,
 * carrying a transition type that defaults to NONE. The private constructor leaves the companion
 * factory as the only entry point; it wraps the value in a private data class that supplies the
 * action ID and packs the argument when asked.
 */
package jwa.or.jp.valnoria.contents.forecast

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsActivity

class DaysForecastFragmentDirections private constructor() {
    companion object {
        /**
         * アクション ID:action_FirstFragment_to_settings_activity に対応するアクション DirectionsオブジェクトからNavDirectionsを返します。
         */
        fun actionFirstFragmentToSettingsActivity(transitionType: SettingsActivity.TransitionType
        = SettingsActivity.TransitionType.NONE): NavDirections =
            ActionFirstFragmentToSettingsActivity(transitionType)
    }

    private data class ActionFirstFragmentToSettingsActivity(
    val transitionType: SettingsActivity.TransitionType = SettingsActivity.TransitionType.NONE
    ) : NavDirections {
        override val actionId get() = R.id.action_FirstFragment_to_settings_activity

        override val arguments get() = Bundle().apply {
            // A new Bundle is built on every read of arguments; the value goes under the key
            // "transitionType" as Parcelable if its class allows, else as Serializable, else it is
            // left out.
            if (Parcelable::class.java.isAssignableFrom(SettingsActivity.TransitionType::class.java)) {
                    putParcelable("transitionType", this@ActionFirstFragmentToSettingsActivity.transitionType as
                            Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SettingsActivity.TransitionType::class.java)) {
                    putSerializable("transitionType", this@ActionFirstFragmentToSettingsActivity.transitionType
                    as Serializable)
            }
    }
}
}
