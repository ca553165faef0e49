/*
 * Supplies the pages of a chart ViewPager, starting from an empty item list. Each
 * INestedChartViewPagerData item becomes a fragment whose class is found by name at runtime. The
 * whole item is serialized to JSON with Gson and passed as a string argument under
 * NestedChartViewPagerData.JSON_KEY, so the fragment can rebuild it. Page titles come from each
 * item's title.
 */
package jwa.or.jp.valnoria.contents.chart

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.gson.Gson
import com.nakama.arraypageradapter.ArrayFragmentPagerAdapter

import jwa.or.jp.valnoria.model.data.viewpager.chart.INestedChartViewPagerData
import jwa.or.jp.valnoria.model.data.viewpager.chart.NestedChartViewPagerData

import timber.log.Timber

class ChartPagerAdapter(fm: FragmentManager) : ArrayFragmentPagerAdapter<INestedChartViewPagerData>(fm, ArrayList<INestedChartViewPagerData>()) {
    override fun getFragment(item: INestedChartViewPagerData, position: Int): Fragment {
        Timber.d("getFragment() item.getFragmentClassName() = ${item.fragmentClassName}")

        // Fragment の Arguments(Bundle)をセット
        val bundle_map = mutableMapOf<String, String?>()
        // インナーViewPagerデータをJSONに変換して Arguments にして渡す
        try {
            val json = Gson().toJson(item)
            bundle_map[NestedChartViewPagerData.JSON_KEY] = json

            // fragmentClassName must be the fully qualified name of a Fragment subclass with a
            // public no-argument constructor. Otherwise forName, asSubclass or newInstance throws,
            // and the catch below handles it.
            val clazz = Class.forName(item.fragmentClassName)
            val fragment = clazz.asSubclass(Fragment::class.java).newInstance()

            val bundle = Bundle()
            for (entry in bundle_map.entries) {
                bundle.putString(entry.key, entry.value)
            }
            fragment.arguments = bundle

            return fragment
        } catch (e: Exception) {
            // 握り潰すのはまずいので例外を投げる. 後は上位へ任せる.
            Timber.e(e, "getFragment(): エラー: ")
            // Every branch rethrows the same exception unchanged after logging, so the adapter's
            // caller sees the original failure.
            when (e) {
                is ClassCastException -> throw e
                is LinkageError, is ExceptionInInitializerError -> throw e
                is ClassNotFoundException -> {
                    throw e
                }
                else -> throw e
            }
        }

    }

    override fun getPageTitle(position: Int): CharSequence {
        return getItem(position).title
    }
}
