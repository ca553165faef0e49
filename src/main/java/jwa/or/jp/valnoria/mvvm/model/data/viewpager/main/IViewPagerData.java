/*
 * Contract each tab description implements, so a view pager can create the fragment and draw its
 * tab.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.main;

import jwa.or.jp.valnoria.R;

public interface IViewPagerData {
    String getFragmentClassName();
    eTabType getTabType();
    String getTitle();
    int getIconId();
    int getSelectedColorId();
    int getUnSelectedColorId();

    int selectedColorId = R.color.text_color_black;
    int unSelectedColorId = R.color.silver;
}
