/*
 * Forecast tab for one location: it holds a PointData plus the title and icon given by the caller,
 * and defaults to tab type forecast and ForecastFragment. Subclasses change the tab type and
 * fragment class through the protected setters. setPointData keeps the title in step with the
 * point's JIS name. Equality and hashing use the icon, fragment class, point and title, so two
 * tabs built separately for the same point and label compare equal.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.main;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.view.fragment.ForecastFragment;

public class ForecastViewPagerData implements IViewPagerData {
    private static final String TAG = ForecastViewPagerData.class.getSimpleName();

    public static final String JSON_KEY = "json";

    private eTabType tabType;
    private String fragmentClassName;
    private String title;
    private PointData pointData;
    private int iconId;

    public ForecastViewPagerData(String title, int iconId, PointData pointData) {
        this.tabType = eTabType.forecast;
        this.fragmentClassName = ForecastFragment.class.getName();
        this.title = title;
        this.pointData = pointData;
        this.iconId = iconId;
    }


    @Override
    public String getFragmentClassName() {
        return fragmentClassName;
    }

    protected void setTabType(eTabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public eTabType getTabType() {
        return tabType;
    }

    public PointData getPointData() {
        return pointData;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    protected void setFragmentClassName(String fragmentClassName) {
        this.fragmentClassName = fragmentClassName;
    }

    /**
     * Replaces the point and resets the title to its JIS name, dropping any title set earlier
     * through the constructor or setTitle.
     */
    public void setPointData(PointData pointData) {
        this.pointData = pointData;
        this.title = pointData.getsJisName();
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

    /**
     * アイコン、フラグメントクラス名、ポイントデータ、タイトルが同じものなら等しいとみなす
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal a plain ForecastViewPagerData when all four
        // compared fields match. tabType is never compared.
        if (!(o instanceof ForecastViewPagerData)) return false;

        ForecastViewPagerData that = (ForecastViewPagerData) o;

        if (iconId != that.iconId) return false;
        if (fragmentClassName != null ? !fragmentClassName.equals(that.fragmentClassName) : that.fragmentClassName != null)
            return false;
        if (pointData != null ? !pointData.equals(that.pointData) : that.pointData != null)
            return false;
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        // tabType is left out of both.
        int result = fragmentClassName != null ? fragmentClassName.hashCode() : 0;
        result = 31 * result + (pointData != null ? pointData.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + iconId;
        return result;
    }
}
