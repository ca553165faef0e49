/*
 * Event payload holding the text of a toast. The field is final, so the text cannot change after
 * the constructor assigns it.
 */
package jwa.or.jp.valnoria.model.eventbus;

/**
 * MainActivityにトーストを表示するためのイベントバス通知用のクラス
 */
public class MsgEventSendingToastToMainActivity {
    private static final String TAG = MsgEventSendingToastToMainActivity.class.getSimpleName();

    public final String text;  // 表示する文字列

    public MsgEventSendingToastToMainActivity(String text) {
        this.text = text;
    }
}
