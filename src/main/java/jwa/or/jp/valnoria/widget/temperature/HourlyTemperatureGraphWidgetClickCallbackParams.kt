/*
 * Packs a location code and a current-location flag into Glance action parameters and reads them
 * back, so a widget click can pass both values to its callback.
 */
package jwa.or.jp.valnoria.widget.temperature

import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf

data class HourlyTemperatureGraphWidgetClickCallbackParams(
    val jisCode: Int,
    val isCurrentLocation: Boolean,
) {
    companion object {
        /**
         * Both conversion methods share these private keys, so their names stay consistent.
         */
        private val jisCodeKey = ActionParameters.Key<Int>("jisCode")
        private val isCurrentLocationKey = ActionParameters.Key<Boolean>("isCurrentLocation")

        fun fromActionParameters(parameters: ActionParameters): HourlyTemperatureGraphWidgetClickCallbackParams? {
            // Returns null when either key is missing instead of supplying a default value.
            val jisCode = parameters[jisCodeKey] ?: return null
            val isCurrentLocation = parameters[isCurrentLocationKey] ?: return null
            return HourlyTemperatureGraphWidgetClickCallbackParams(
                jisCode = jisCode,
                isCurrentLocation = isCurrentLocation,
            )
        }

        fun toActionParameters(params: HourlyTemperatureGraphWidgetClickCallbackParams): ActionParameters {
            return actionParametersOf(
                jisCodeKey to params.jisCode,
                isCurrentLocationKey to params.isCurrentLocation,
            )
        }
    }
}
