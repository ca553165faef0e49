/*
 * Wraps a PointForecastMessageEvent by reference, so the JSON, point, cache, error and
 * network-response fields reach a receiver unchanged.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class UpdatingPointForecastViewMessageEvent {

    private final static String TAG = UpdatingPointForecastViewMessageEvent.class.getSimpleName();

    public PointForecastMessageEvent pointForecastMessageEvent;

    /**
     * コンストラクタ
     * @param pointForecastMessageEvent メッセージ
     */
    public UpdatingPointForecastViewMessageEvent(
            final PointForecastMessageEvent pointForecastMessageEvent) {
        this.pointForecastMessageEvent = pointForecastMessageEvent;
    }

}
