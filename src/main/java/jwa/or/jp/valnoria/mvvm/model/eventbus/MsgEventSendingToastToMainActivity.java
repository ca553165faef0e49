/*
 * Carries one text string that is set at construction and cannot be reassigned, because the field
 * is final.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class MsgEventSendingToastToMainActivity {

    private final static String TAG = MsgEventSendingToastToMainActivity.class.getSimpleName();

    public final String text;

    public MsgEventSendingToastToMainActivity(final String toast) {
        super();
        this.text = toast;
    }

}
