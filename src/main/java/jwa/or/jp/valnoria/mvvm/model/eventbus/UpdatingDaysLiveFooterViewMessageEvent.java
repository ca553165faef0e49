/*
 * Wraps a DaysLiveFooterMessageEvent by reference. Nothing is rebuilt, so a receiver sees exactly
 * the footer data, point and error state of the inner event.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class UpdatingDaysLiveFooterViewMessageEvent {

    private final static String TAG = UpdatingDaysLiveFooterViewMessageEvent.class.getSimpleName();

    public DaysLiveFooterMessageEvent daysLiveFooterMessageEvent;

    /**
     * コンストラクタ
     * @param daysLiveFooterMessageEvent メッセージ
     */
    public UpdatingDaysLiveFooterViewMessageEvent(
            final DaysLiveFooterMessageEvent daysLiveFooterMessageEvent) {
        this.daysLiveFooterMessageEvent = daysLiveFooterMessageEvent;
    }

}
