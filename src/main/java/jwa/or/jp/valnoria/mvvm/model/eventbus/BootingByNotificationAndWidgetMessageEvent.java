/*
 * Carries whether a JIS code is present and the code itself; the -1 and false initializers are
 * always overwritten by the only constructor.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class BootingByNotificationAndWidgetMessageEvent {

    private final static String TAG = BootingByNotificationAndWidgetMessageEvent.class.getSimpleName();

    public boolean existJisCode = false;
    public int jisCode = -1;

    public BootingByNotificationAndWidgetMessageEvent(boolean existJisCode, int jisCode) {
        this.existJisCode = existJisCode;
        this.jisCode = jisCode;
    }

}
