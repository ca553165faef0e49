/*
 * Lists the chart screen's tabs, each supplying a tab icon, a label string resource and the
 * Fragment class shown for that tab. Each constant overrides all three abstract properties, so a
 * new tab needs a constant that defines all three.
 */
package jwa.or.jp.valnoria.contents.chart

import androidx.fragment.app.Fragment
import jwa.or.jp.valnoria.R

enum class ChartPageType {
    CHART {
        override val iconResId: Int
            get() = R.drawable.ic_tab_chart
        override val tabTextResId: Int
            get() = R.string.chart_tab_text_chart
        // Gives a class rather than an instance, so the Fragment is created elsewhere.
        override val fragmentClass: Class<out Fragment>
            get() = ChartFragment::class.java
    },
    SATELLITE {
        override val iconResId: Int
            get() = R.drawable.ic_tab_satellite
        override val tabTextResId: Int
            get() = R.string.chart_tab_text_satellite
        override val fragmentClass: Class<out Fragment>
            get() = SatelliteFragment::class.java
    },
    PM25 {
        override val iconResId: Int
            get() = R.drawable.ic_tab_pm25
        override val tabTextResId: Int
            get() = R.string.chart_tab_text_pm25
        override val fragmentClass: Class<out Fragment>
            get() = PM25Fragment::class.java
    },
    /**
     * This semicolon ends the constant list so that the abstract members can follow.
     */
    ;

    abstract val iconResId: Int
    abstract val tabTextResId: Int
    abstract val fragmentClass: Class<out Fragment>
}
