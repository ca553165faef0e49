/*
 * Event payload pairing a flag with a JIS code int. The only constructor assigns both public
 * fields, so the false and -1 initializers never survive construction.
 */
package jwa.or.jp.valnoria.model.eventbus;

/**
 * 通知、ウィジェットからの起動のメッセージイベント
 */
public class BootingByNotificationAndWidgetMessageEvent {
    private static final String TAG = BootingByNotificationAndWidgetMessageEvent.class.getSimpleName();

    public boolean existJisCode = false;
    public int jisCode = -1;

    public BootingByNotificationAndWidgetMessageEvent(boolean existJisCode, int jisCode) {
        this.existJisCode = existJisCode;
        this.jisCode = jisCode;
    }
}
