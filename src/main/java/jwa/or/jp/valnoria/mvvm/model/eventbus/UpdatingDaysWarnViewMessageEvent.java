/*
 * Wraps a WarnMessageEvent by reference. A receiver reads its data, point and error fields
 * directly from that same object.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class UpdatingDaysWarnViewMessageEvent {

    private final static String TAG = UpdatingDaysWarnViewMessageEvent.class.getSimpleName();

    public WarnMessageEvent warnMessageEvent;

    /**
     * コンストラクタ
     * @param warnMessageEvent メッセージ
     */
    public UpdatingDaysWarnViewMessageEvent(
            final WarnMessageEvent warnMessageEvent) {
        this.warnMessageEvent = warnMessageEvent;
    }

}
