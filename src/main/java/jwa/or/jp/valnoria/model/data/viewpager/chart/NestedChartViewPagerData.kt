/*
 * Describes one nested chart tab by pairing a tab type with its tab view data. The fragment class
 * name is chosen once from the type at construction. The title and icon are read live from the tab
 * view data. Equality and hashing use the type, the tab data and the class name.
 */
package jwa.or.jp.valnoria.model.data.viewpager.chart

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.chart.ChartFragment
import jwa.or.jp.valnoria.contents.chart.PM25Fragment
import jwa.or.jp.valnoria.contents.chart.SatelliteFragment
import jwa.or.jp.valnoria.model.data.ChartTabViewData

class NestedChartViewPagerData (override val chartTabType:eNestedChartTabType
                                , override val tabViewData: ChartTabViewData) : INestedChartViewPagerData {

    override val fragmentClassName: String

    init {
        // Because this `when` is used as a value without an `else`, its three branches must cover
        // every tab type.
        fragmentClassName = when (chartTabType) {
            eNestedChartTabType.chart -> ChartFragment::class.java.name
            eNestedChartTabType.satellite -> SatelliteFragment::class.java.name
            eNestedChartTabType.pm25 -> PM25Fragment::class.java.name

        }
    }

    /**
     * Setting the title writes into the shared tabViewData, so anyone holding that object sees the
     * change.
     */
    override var title: String
        get() = tabViewData.text
        set(value) {tabViewData.text = value}

    override val iconId: Int
        get() = tabViewData.iconResId

    /**
     * All three fields must match. The class name follows from the type, so in practice it adds no
     * further condition.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NestedChartViewPagerData)return false

        if (chartTabType != other.chartTabType)return false

        if (tabViewData != other.tabViewData)return false

        if (fragmentClassName != other.fragmentClassName)return false

        return true

    }

    /**
     * This hashes the same three fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = chartTabType.hashCode()
        result = 31 * result + tabViewData.hashCode()
        result = 31 * result + fragmentClassName.hashCode()
        return result
    }

    /**
     * These are the same resources as the interface's companion constants.
     */
    override val selectedColorId: Int
        get() = R.color.material_primary_light_text

    override val unSelectedColorId: Int
        get() = R.color.material_hint_light_text


    companion object {
        val JSON_KEY = "json"
    }


}
