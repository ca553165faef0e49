/*
 * Contract for one tab of the nested chart view pager: each tab reports the fragment class to
 * show, its tab type, title and icon, and all tabs share the two color resource ids below for the
 * selected and unselected states.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.chart;

import jwa.or.jp.valnoria.R;

public interface INestedChartViewPagerData {
    //*=====
    //        定数
    //=====*//
    public static final int selectedColorId = R.color.text_color_black;
    public static final int unSelectedColorId = R.color.white;

    //*=====
    //        抽象メソッド
    //=====*//
    // Fragment名
    abstract public String getFragmentClassName();

    // タブの種類
    abstract public eNestedChartTabType getChartTabType();

    abstract public String getTitle();

    abstract public int getIconId();

    abstract public int getSelectedColorId();

    abstract public int getUnSelectedColorId();
}
