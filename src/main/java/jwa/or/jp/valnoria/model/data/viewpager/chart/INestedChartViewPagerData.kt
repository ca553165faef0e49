/*
 * Defines what each tab of a nested chart view pager exposes: its title, icon, selected and
 * unselected colors, the fragment class to show, its tab view data and its tab type.
 */
package jwa.or.jp.valnoria.model.data.viewpager.chart

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.data.ChartTabViewData

interface INestedChartViewPagerData {
    val title: String
    val iconId: Int
    val selectedColorId: Int
    val unSelectedColorId: Int
    val fragmentClassName: String
    val tabViewData: ChartTabViewData
    val chartTabType: eNestedChartTabType

    /**
     * Color resource ids shared as constants.
     */
    companion object {
        const val selectedColorId = R.color.material_primary_light_text
        const val unSelectedColorId = R.color.material_hint_light_text
    }
}
