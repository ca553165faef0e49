/*
 * Carries a widget click's code and current-location flag through Glance action parameters.
 * toParameters stores both values under the two fixed keys, and fromParameters reads them back
 * from those same keys.
 */
package jp.valnoria.widget.currentweather

import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf

data class CurrentWeatherClickParams(
    val jisCode: Int,
    val isCurrentLocation: Boolean
) {
    override fun toString(): String =
        "CurrentWeatherInformationWidgetClickCallbackParams(jisCode=$jisCode, isCurrentLocation=$isCurrentLocation)"

    companion object {
        val jisCodeKey = ActionParameters.Key<Int>("jisCode")
        val isCurrentLocationKey = ActionParameters.Key<Boolean>("isCurrentLocation")

        /**
         * Each `?: return null` exits the whole function, so if either key is missing the result
         * is null rather than a half-filled object.
         */
        fun fromParameters(parameters: ActionParameters): CurrentWeatherClickParams? {
            return CurrentWeatherClickParams(
                jisCode = parameters[jisCodeKey] ?: return null,
                isCurrentLocation = parameters[isCurrentLocationKey] ?: return null,
            )
        }

        fun toParameters(params: CurrentWeatherClickParams): ActionParameters {
            return actionParametersOf(
                jisCodeKey to params.jisCode,
                isCurrentLocationKey to params.isCurrentLocation
            )
        }
    }
}
