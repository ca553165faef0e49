/*
 * Holds one forecast result for a point, either the forecast data with an isCache flag or an error
 * flag with a message. The two constructors split those cases, and each one gives pointData a
 * newly constructed PointData.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days;

public class DaysForecastMessageEvent {
    private final static String TAG = DaysForecastMessageEvent.class.getSimpleName();

    /** forecastData4Days */
    public ForecastData4Days forecastData4Days = null;

    /** pointData */
    public PointData pointData;

    /** isCache */
    public boolean isCache;

    /** isError */
    public boolean isError = false;

    /** errorMessage */
    public String errorMessage = "";

    /**
     * コンストラクタ
     * @param forecast4Data 週間天気
     * @param pointData 詳細地点
     * @param isCache キャッシュ
     */
    public DaysForecastMessageEvent(
            final ForecastData4Days forecast4Data,
            final PointData pointData,
            final boolean isCache) {
        // The forecast object is stored as the caller's own reference, and isError stays false on
        // this path.
        this.forecastData4Days = forecast4Data;
        // Unlike the forecast data, pointData is a new PointData instance built from the argument.
        this.pointData = new PointData(pointData);
        this.isCache = isCache;
    }

    /**
     * コンストラクタ
     * @param pointData 詳細地点
     * @param isError エラー
     * @param errorMessage エラー文言
     */
    public DaysForecastMessageEvent(
            final PointData pointData,
            final boolean isError,
            final String errorMessage) {
        this.pointData = new PointData(pointData);
        // An error result is never marked as cached. forecastData4Days stays null, and isError is
        // whatever the caller passes.
        this.isCache = false;
        this.isError = isError;
        this.errorMessage = errorMessage;
    }

}
