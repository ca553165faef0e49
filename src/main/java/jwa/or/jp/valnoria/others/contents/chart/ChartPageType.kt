/*
 * Defines the three chart pages, each giving a string resource ID for its label and a drawable
 * resource ID for its icon, both taken from AppResources.
 */
package jwa.or.jp.valnoria.others.contents.chart

import jwa.or.jp.valnoria.others.AppResources

enum class ChartPageType {
    CHART {
        override val labelResId: Int get() = AppResources.StringIds.chartPage
        override val iconResId: Int get() = AppResources.DrawableIds.chartPage
    },
    SATELLITE {
        override val labelResId: Int get() = AppResources.StringIds.satellitePage
        override val iconResId: Int get() = AppResources.DrawableIds.satellitePage
    },
    PM25 {
        override val labelResId: Int get() = AppResources.StringIds.pm25Page
        override val iconResId: Int get() = AppResources.DrawableIds.pm25Page
    },
    ;
    /**
     * Each constant overrides both properties with getters, so a new constant must supply both IDs
     * or it will not compile.
     */
    abstract val labelResId: Int
    abstract val iconResId: Int
}
