/*
 * Gives ViewPager2 one page per entry in the layout list.
 */
package jwa.or.jp.valnoria.others.contents.tutorial

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @param tutorialLayoutList ページごとのレイアウトリソースIDのリスト
 */
class PagePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val tutorialLayoutList: List<Int>,
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount() = tutorialLayoutList.size

    /**
     * Position 1 always gets the current location page, so its list entry is not used. Other
     * positions wrap their own ID, for example position 2 uses tutorialLayoutList[2].
     */
    override fun createFragment(position: Int) = when (position) {
        1 -> AboutCurrentLocationTutorialPageFragment.newInstance()
        else -> PageFragment.newInstance(tutorialLayoutList[position])
    }
}
