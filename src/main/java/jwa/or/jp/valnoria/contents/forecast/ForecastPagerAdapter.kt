/*
 * Supplies ViewPager2 pages from the activity view model's tab list, with one DaysForecastFragment
 * for each (tab type, point) pair. Each page gets its tab type and point data as Serializable
 * arguments. Item ids are the hash of the tab type name joined to the point's managedId. Together
 * with containsItem, these ids let FragmentStateAdapter keep or drop page fragments when the list
 * changes. The list is read again on every call, so the adapter always reflects its current
 * contents.
 */
package jwa.or.jp.valnoria.contents.forecast

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import timber.log.Timber

class ForecastPagerAdapter(private val activity: MainActivity) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val (tabType, pointData) = activity.viewModel.tabDataList[position]
        Timber.d("createFragment $tabType, $pointData")
        val daysForecastFragment = DaysForecastFragment.create()
        // fragment にタブ種別と地点データを渡す
        daysForecastFragment.arguments = Bundle(2).apply {
            putSerializable("TabType", tabType)
            putSerializable("PointData", pointData)
        }
        return daysForecastFragment
    }

    override fun getItemCount(): Int = activity.viewModel.tabDataList.size

    override fun getItemId(position: Int): Long {
        val tabType = activity.viewModel.tabDataList[position].first
        val pointData = activity.viewModel.tabDataList[position].second
        return "${tabType.name}_${pointData?.managedId}".hashCode().toLong()
    }

    /**
     * Recomputes the id for every current index, so an id left over from a removed pair returns
     * false.
     */
    override fun containsItem(itemId: Long): Boolean =
        activity.viewModel.tabDataList.indices.any { getItemId(it) == itemId }
}
