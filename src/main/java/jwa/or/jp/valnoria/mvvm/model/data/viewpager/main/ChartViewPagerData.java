/*
 * Describes the chart tab for the view pager: tab type chart, ChartFragment as the fragment class
 * to create, the tab type's own name as title, the chart icon, and black and silver colors for the
 * selected and unselected states. Every value is fixed when the object is built and is only read
 * back through the IViewPagerData getters.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.main;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.mvvm.view.fragment.ChartFragment;

public class ChartViewPagerData implements IViewPagerData {
    private static final String TAG = ChartViewPagerData.class.getSimpleName();

    public static final String JSON_KEY = "json";

    private eTabType tabType;
    private String fragmentClassName;
    private String title;
    private int iconId;

    public ChartViewPagerData() {
        this.tabType = eTabType.chart;
        this.fragmentClassName = ChartFragment.class.getName();
        // The title comes from eTabType.getTabName(), so the label shown on the tab is set by the
        // enum and not by this class.
        this.title = tabType.getTabName();
        this.iconId = R.drawable.img_title_chart;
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
