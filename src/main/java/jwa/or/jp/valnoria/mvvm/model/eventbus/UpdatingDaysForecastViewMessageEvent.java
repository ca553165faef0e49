/*
 * Wraps an existing DaysForecastMessageEvent by reference, so a receiver reads the same data,
 * point, cache and error fields that the inner event holds.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class UpdatingDaysForecastViewMessageEvent {

    private final static String TAG = UpdatingDaysForecastViewMessageEvent.class.getSimpleName();

    public DaysForecastMessageEvent daysForecastMessageEvent;

    /**
     * コンストラクタ
     * @param daysForecastMessageEvent メッセージ
     */
    public UpdatingDaysForecastViewMessageEvent(
            final DaysForecastMessageEvent daysForecastMessageEvent) {
        this.daysForecastMessageEvent = daysForecastMessageEvent;
    }

}
