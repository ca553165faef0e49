/*
 * Supplies one fragment per entry in tutorialImagesList, with page index 1 always replaced by the
 * location-permission tutorial fragment.
 */
package jwa.or.jp.valnoria.contents.tutorial

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class PagePagerAdapter(fm: FragmentManager, private val tutorialImagesList: List<Int>) : FragmentPagerAdapter(fm) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    /**
     * 指定した番号にあるページを返します。
     */
    override fun getItem(i: Int): Fragment {
        return when (i) {
            // The image id at index 1 is never used; it only keeps the page count in line with the
            // list size.
            1 -> AboutCurrentLocationTutorialPageFragment.newInstance()
            else -> PageFragment.newInstance(tutorialImagesList[i])
        }
    }

    /**
     * ページ数を返します。
     */
    override fun getCount(): Int {
        return tutorialImagesList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are 1-based; for example, position 0 of a four-item list gives "1/4".
        return "${position + 1}/${count}"
    }
}
