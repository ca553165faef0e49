/*
 * Describes the earthquake tab for the view pager: tab type earthquake, EarthquakeFragment as the
 * fragment class, the tab type's own name as title, the earthquake icon, and black and silver
 * colors for the selected and unselected states. Every value is fixed in the constructor and only
 * read back through the IViewPagerData getters.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.main;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.mvvm.view.fragment.EarthquakeFragment;

public class EarthquakeViewPagerData implements IViewPagerData {
    private static final String TAG = EarthquakeViewPagerData.class.getSimpleName();

    public static final String JSON_KEY = "json";

    private eTabType tabType;
    private String fragmentClassName;
    private String title;
    private int iconId;

    public EarthquakeViewPagerData() {
        this.tabType = eTabType.earthquake;
        this.fragmentClassName = EarthquakeFragment.class.getName();
        // The label comes from eTabType.getTabName(), so it follows the enum.
        this.title = tabType.getTabName();
        this.iconId = R.drawable.img_title_earthquake;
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
