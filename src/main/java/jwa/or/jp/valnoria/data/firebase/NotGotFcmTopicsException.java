/*
 * Checked throwable reporting that topic data could not be fetched; it has a fixed message and
 * carries no cause.
 */
package jwa.or.jp.valnoria.data.firebase;

public final class NotGotFcmTopicsException extends Throwable {
    public NotGotFcmTopicsException() {
        super("topic データの取得に失敗しました");
    }
}
