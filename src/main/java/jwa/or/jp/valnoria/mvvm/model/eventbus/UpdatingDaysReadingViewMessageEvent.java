/*
 * Wraps a DaysReadingMessageEvent by reference, passing its reading data, point, cache flag and
 * error state along without rebuilding them.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class UpdatingDaysReadingViewMessageEvent {

    private final static String TAG = UpdatingDaysReadingViewMessageEvent.class.getSimpleName();

    public DaysReadingMessageEvent daysReadingMessageEvent;

    /**
     * コンストラクタ
     * @param daysReadingMessageEvent メッセージ
     */
    public UpdatingDaysReadingViewMessageEvent(
            final DaysReadingMessageEvent daysReadingMessageEvent) {
        this.daysReadingMessageEvent = daysReadingMessageEvent;
    }

}
