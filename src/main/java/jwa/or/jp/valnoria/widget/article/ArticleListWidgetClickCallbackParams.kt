/*
 * Carries an article's permalink, JIS code and current-location flag through Glance action
 * parameters. toParameters packs them under the three shared keys when a click action is built,
 * and fromParameters reads them back under the same keys, so key names and types must stay in
 * step.
 */
package jwa.or.jp.valnoria.widget.article

import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf

/**
 * [ArticleListWidgetClickCallback] に渡すパラメータのデータクラス
 */
data class ArticleListWidgetClickCallbackParams(
    val permalink: String,
    val jisCode: Int,
    val isCurrentLocation: Boolean,
) {
    companion object {
        val PERMALINK_KEY = ActionParameters.Key<String>("permalink")
        val JIS_CODE_KEY = ActionParameters.Key<Int>("jisCode")
        val IS_CURRENT_LOCATION_KEY = ActionParameters.Key<Boolean>("isCurrentLocation")

        /**
         * Returns null as soon as any one of the three keys is missing, so a partial parameter set
         * never yields an object.
         */
        fun fromParameters(parameters: ActionParameters): ArticleListWidgetClickCallbackParams? {
            val permalink = parameters[PERMALINK_KEY] ?: return null
            val jisCode = parameters[JIS_CODE_KEY] ?: return null
            val isCurrentLocation = parameters[IS_CURRENT_LOCATION_KEY] ?: return null
            return ArticleListWidgetClickCallbackParams(permalink, jisCode, isCurrentLocation)
        }

        fun toParameters(params: ArticleListWidgetClickCallbackParams): ActionParameters {
            return actionParametersOf(
                PERMALINK_KEY to params.permalink,
                JIS_CODE_KEY to params.jisCode,
                IS_CURRENT_LOCATION_KEY to params.isCurrentLocation
            )
        }
    }
}
