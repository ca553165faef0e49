/*
 * Carries one row of the point-selection list: text, row style, an optional click listener and an
 * optional PointData whose code the adapter uses to decide whether a CheckBoxItem row is checked.
 */
package jwa.or.jp.valnoria.customview.customlistview.positionselection;

import android.view.View;

import jwa.or.jp.valnoria.data.store.PointData;

/**
 * 地点選択のリストビューのデータバインドクラス
 */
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
     * Null unless the PointData constructor is used; rows without it never show a check mark.
     */
    PointData pds;

    private View.OnClickListener onClickListener =null;


    public BindData(String sectionName, eItemStyle itemStyle) {
        this.name = sectionName;
        this.itemStyle = itemStyle;
        pds = null;
    }
    public BindData(String name, eItemStyle itemStyle, View.OnClickListener listener) {
        this.name = name;
        this.itemStyle = itemStyle;
        pds = null;
        this.onClickListener = listener;
    }

    public BindData(String name, eItemStyle itemStyle, PointData pds) {
        this.name = name;
        this.itemStyle = itemStyle;
        // The row keeps its own PointData built from the argument rather than the caller's
        // instance; the listener stays null for this constructor.
        this.pds = new PointData(pds);
    }

    public String getName() {
        return name;
    }

    public eItemStyle getItemStyle() {
        return itemStyle;
    }
    public PointData getPointDataStore() {
        return pds;
    }

    public View.OnClickListener getOnClickListener(){
        return onClickListener;
    }
}
