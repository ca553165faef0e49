/*
 * Feeds tutorial pages to a ViewPager, one PageFragment per TutorialImages entry in the list it
 * was given, with titles such as "1/6".
 */
package jwa.or.jp.valnoria.main.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PagePagerAdapter extends FragmentPagerAdapter {
    ArrayList<TutorialImages> tutorialImagesList;
    public PagePagerAdapter(FragmentManager fm,ArrayList<TutorialImages> tutorialImagesList) {
        super(fm);
        this.tutorialImagesList = tutorialImagesList;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for position i; the
        // index must be within the list.
        return PageFragment.newInstance(this.tutorialImagesList.get(i));
    }

    @Override
    public int getCount() {
        return tutorialImagesList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position is zero-based, so for position 2 of 6 the title is "3/6".
        String title = (position+1) + "/" + getCount();
        return title;
    }
}
