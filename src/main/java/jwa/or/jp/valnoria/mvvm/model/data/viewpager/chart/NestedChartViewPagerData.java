/*
 * Describes one chart tab. The constructor takes a tab type, title and icon id and derives the
 * fully qualified class name of ChartChartFragment, ChartPM25Fragment or ChartSatelliteFragment
 * from the type. equals and hashCode compare tab type, fragment class name, title and icon, so
 * list lookups such as contains match tabs by value. setTitle is the only setter, so the title is
 * the only field that can change after construction.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.chart;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.mvvm.view.fragment.ChartChartFragment;
import jwa.or.jp.valnoria.mvvm.view.fragment.ChartPM25Fragment;
import jwa.or.jp.valnoria.mvvm.view.fragment.ChartSatelliteFragment;

public class NestedChartViewPagerData implements INestedChartViewPagerData {
    //*=====
    //        定数
    //=====*//
    public static final String JSON_KEY = "json";

    //*=====
    //        タグ
    //=====*//
    static private final String TAG = NestedChartViewPagerData.class.getSimpleName();

    //*=====
    //        メンバ変数
    //=====*//
    // Fragmentのクラス名
    private String fragmentClassName = "";

    // タブの種類
    private eNestedChartTabType tabType;

    // タブのTitle
    private String title;

    // アイコンのリソースID
    private int iconId;

    //*=====
    //        コンストラクタ
    //=====*//
    public NestedChartViewPagerData(eNestedChartTabType tabType, String title, int iconId) {
        this.tabType = tabType;
        this.title = title;
        this.iconId = iconId;

        // tabTypeに合わせた子Fragmentをセットする
        switch(tabType) {
            case chart:
                this.fragmentClassName = ChartChartFragment.class.getName();
                break;
            case pm25:
                this.fragmentClassName = ChartPM25Fragment.class.getName();
                break;
            case satellite:
                this.fragmentClassName = ChartSatelliteFragment.class.getName();
                break;
        }
    }

    //*=====
    //        ゲッター
    //=====*//
    @Override
    public String getFragmentClassName() {
        return fragmentClassName;
    }

    @Override
    public eNestedChartTabType getChartTabType() {
        return tabType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Changing the title changes the equals and hashCode results, so a tab held in a hash-based
     * collection should be removed before renaming and re-added afterwards.
     */
    public void setTitle(String title) { this.title = title; }

    @Override
    public int getIconId() {
        return iconId;
    }

    @Override
    public int getSelectedColorId() {
        return selectedColorId;
    }

    @Override
    public int getUnSelectedColorId() {
        return unSelectedColorId;
    }

    //*=====
    //        オーバーライドメソッド
    //=====*//
    // 同値演算子
    @Override
    public boolean equals( Object obj ) {

        if (this == obj) return true;        //アドレス比較。同一オブジェクトなら確定でtrue
        if (! (obj instanceof NestedChartViewPagerData)) return false;  // thisクラスでないなら確定でfalse

        NestedChartViewPagerData entry = (NestedChartViewPagerData) obj;

        // オーバーライドすることでArrayListのcontainsメソッドなどで値比較ができる
        return (this.iconId == entry.iconId &&
                (this.tabType == entry.tabType) &&
                ((this.fragmentClassName == null) ? (entry.fragmentClassName == null) : this.fragmentClassName.equals(entry.fragmentClassName)) &&
                ((this.title == null) ? (entry.title == null) : this.title.equals(entry.title)));
    }

    // hashCode をオーバーライドする
    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31, counting null as 0; e.g. with tabType, class
        // name and title all null and iconId 5, the steps give 0, 0, 0, 0, 0, 0, then 0 + 5 = 5.
        int result = (tabType != null) ? tabType.hashCode() : 0;
        result = 31 * result;
        result += (fragmentClassName != null) ? fragmentClassName.hashCode() : 0;
        result = 31 * result;
        result += (title != null) ? title.hashCode() : 0;
        result = 31 * result;
        result += iconId;

        return result;
    }

}
