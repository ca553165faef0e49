/*
 * Groups what is needed to build the view pager's tabs: the current-location tab, the list of
 * registered-city forecast tabs, and an optional list of other predefined tabs. It only stores and
 * returns these references. The lists are kept as given and not copied, so changes callers make to
 * them show through the getters.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.main;

import android.support.annotation.NonNull;

import java.util.List;

public class TabsData {

    private static final String TAG = TabsData.class.getSimpleName();

    private CurrentLocationForecastViewPagerData currentLocationForecastViewPagerData;
    private List<ForecastViewPagerData> customDataList;
    /**
     * Null when the two-argument constructor was used or setDefDataList(null) was called, so
     * readers must check it before iterating.
     */
    private List<IViewPagerData> defDataList;

    /**
     * <b>コンストラクタ</b>
     * <div>ViewPager に表示するためのデータリストをもつ</div>
     *
     * @param currentLocationForecastViewPagerData 現在地ポイントデータ（GPSアクセス許可無しでも有り）
     * @param customDataList                       登録都市ポイントデータリスト
     * @param defDataList                          予約済みタブデータ
     */
    public TabsData(@NonNull CurrentLocationForecastViewPagerData currentLocationForecastViewPagerData,
                    @NonNull List<ForecastViewPagerData> customDataList,
                    @NonNull List<IViewPagerData> defDataList) {
        // @NonNull is a lint annotation only, and nothing here rejects null at runtime.
        this.currentLocationForecastViewPagerData = currentLocationForecastViewPagerData;
        this.customDataList = customDataList;
        this.defDataList = defDataList;
    }

    /**
     * <b>コンストラクタ</b>
     * <div>予約済みタブデータは null になる</div>
     *
     * @param currentLocationForecastViewPagerData 現在地ポイントデータ（GPSアクセス許可無しでも有り）
     * @param customDataList                       登録都市ポイントデータリスト
     */
    public TabsData(@NonNull CurrentLocationForecastViewPagerData currentLocationForecastViewPagerData,
                    @NonNull List<ForecastViewPagerData> customDataList
    ) {
        this.currentLocationForecastViewPagerData = currentLocationForecastViewPagerData;
        this.customDataList = customDataList;
        // Leaves the predefined tabs absent rather than empty, so getDefDataList returns null for
        // objects built this way.
        this.defDataList = null;
    }

    public CurrentLocationForecastViewPagerData getCurrentLocationForecastViewPagerData() {
        return currentLocationForecastViewPagerData;
    }

    public void setCurrentLocationForecastViewPagerData(@NonNull CurrentLocationForecastViewPagerData currentLocationForecastViewPagerData) {
        this.currentLocationForecastViewPagerData = currentLocationForecastViewPagerData;
    }

    public List<ForecastViewPagerData> getCustomDataList() {
        return customDataList;
    }

    public void setCustomDataList(List<ForecastViewPagerData> customDataList) {
        this.customDataList = customDataList;
    }

    public List<IViewPagerData> getDefDataList() {
        return defDataList;
    }

    public void setDefDataList(List<IViewPagerData> defDataList) {
        this.defDataList = defDataList;
    }

}
