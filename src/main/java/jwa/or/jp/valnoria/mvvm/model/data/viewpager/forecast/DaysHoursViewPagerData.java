/*
 * Describes one forecast tab. The constructor stores tab type, title, icon id and a PointData. It
 * picks ForecastDaysFragment's class name for the days type and ForecastPointFragment's for every
 * other type. Title and point data are the only fields with setters. equals and hashCode use icon,
 * fragment class name, point data and title but not the tab type, so two non-days tabs with
 * otherwise equal fields compare equal.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.forecast;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.view.fragment.ForecastDaysFragment;
import jwa.or.jp.valnoria.mvvm.view.fragment.ForecastPointFragment;

public class DaysHoursViewPagerData implements IDaysHoursViewPagerData {
    //*=====
    //        定数
    //=====*//
    public static final String JSON_KEY = "json";

    //*=====
    //        タグ
    //=====*//
    static private final String TAG = DaysHoursViewPagerData.class.getSimpleName();

    //*=====
    //        メンバ変数
    //=====*//
    // Fragmentのクラス名
    private String fragmentClassName = "";

    // タブの種類
    private eDaysHoursTabType tabType;

    // タブのTitle
    private String title;

    // アイコンのリソースID
    private int iconId;

    // 地点データ
    private PointData pointData;

    //*=====
    //        コンストラクタ
    //=====*//
    public DaysHoursViewPagerData(eDaysHoursTabType tabType, String title, int iconId, PointData pointData) {
        this.tabType = tabType;
        this.title = title;
        this.pointData = pointData;
        this.iconId = iconId;

        // A null tabType is not equal to days and falls to the else branch, so it yields
        // ForecastPointFragment instead of throwing.
        if( tabType == eDaysHoursTabType.days){
            this.fragmentClassName = ForecastDaysFragment.class.getName();
        }
        else{
            this.fragmentClassName = ForecastPointFragment.class.getName();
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
    public eDaysHoursTabType getDaysHoursTabType() {
        return tabType;
    }

    public PointData getPointData() {
        return pointData;
    }


    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) { this.title = title; }

    /**
     * Replacing the point data changes the equals and hashCode results, so a tab held in a
     * hash-based collection should be removed before this call and re-added afterwards.
     */
    public void setPointData(PointData pointData) {
        this.pointData = pointData;
    }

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
        if (! (obj instanceof DaysHoursViewPagerData)) return false;  // thisクラスでないなら確定でfalse

        DaysHoursViewPagerData entry = (DaysHoursViewPagerData) obj;

        // オーバーライドすることでArrayListのcontainsメソッドなどで値比較ができる
        return ((this.iconId == entry.iconId) &&
                ((this.fragmentClassName == null) ? (entry.fragmentClassName == null) : this.fragmentClassName.equals(entry.fragmentClassName)) &&
                ((this.pointData == null) ? (entry.pointData == null) : this.pointData.equals(entry.pointData)) &&
                ((this.title == null) ? (entry.title == null) : this.title.equals(entry.title)));
    }

    // hashCode をオーバーライドする
    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold over exactly the fields that equals checks, so equal
        // tabs get equal hashes; with class name, point data and title all null and iconId 7, the
        // result is 7.
        int result = (fragmentClassName != null) ? fragmentClassName.hashCode() : 0;
        result = 31 * result;
        result += (this.pointData!=null) ? this.pointData.hashCode() : 0;
        result = 31 * result;
        result += (title != null) ? title.hashCode() : 0;
        result = 31 * result;
        result += iconId;

        return result;
    }

}
