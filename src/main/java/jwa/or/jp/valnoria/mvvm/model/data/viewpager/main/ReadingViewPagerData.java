/*
 * Describes the reading tab for the view pager: tab type reading, ReadingFragment as the fragment
 * class, the tab type's own name as title, the reading icon, and black and silver colors for the
 * selected and unselected states. Every value is set once in the constructor and only read back
 * through the getters.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.main;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.main.fragment.ReadingFragment;

public class ReadingViewPagerData implements IViewPagerData {
    private static final String TAG = ReadingViewPagerData.class.getSimpleName();

    public static final String JSON_KEY = "json";

    private eTabType tabType;
    private String fragmentClassName;
    private String title;
    private int iconId;

    public ReadingViewPagerData() {
        this.tabType = eTabType.reading;
        this.fragmentClassName = ReadingFragment.class.getName();
        // The label comes from eTabType.getTabName(), so it follows the enum.
        this.title = tabType.getTabName();
        this.iconId = R.drawable.img_title_reading;
    }

    @Override
    public String getFragmentClassName() {
        return fragmentClassName;
    }

    @Override
    public eTabType getTabType() {
        return tabType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getIconId() {
        return iconId;
    }

    @Override
    public int getSelectedColorId() {
        return R.color.text_color_black;
    }

    @Override
    public int getUnSelectedColorId() {
        return R.color.silver;
    }
}
