/*
 * Carries one list row: the text shown, which of five row styles the adapter draws, and an
 * optional click listener.
 */
package jwa.or.jp.valnoria.customview.customlistview.checkandnextandbutton;

import android.view.View;

public class BindData {
    public enum eItemStyle {

        LabelItem,
        CheckBoxItem,
        NormalItem,
        NextPageItem,
        ButtonItem
    }

    String name;
    eItemStyle itemStyle;

    /**
     * Null unless the listener constructor is used; the adapter attaches it to the button of
     * ButtonItem rows.
     */
    private View.OnClickListener onClickListener =null;


    public BindData(String sectionName, eItemStyle itemStyle) {
        this.name = sectionName;
        this.itemStyle = itemStyle;
    }

    public BindData(String name, eItemStyle itemStyle, View.OnClickListener listener) {
        this.name = name;
        this.itemStyle = itemStyle;
        this.onClickListener = listener;
    }

    public String getName() {
        return name;
    }

    public eItemStyle getItemStyle() {
        return itemStyle;
    }

    public View.OnClickListener getOnClickListener(){
        return onClickListener;
    }
}
