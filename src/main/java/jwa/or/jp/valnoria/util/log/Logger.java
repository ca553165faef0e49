/*
 * Forwards error-level log calls to Firebase Crashlytics through the FirebaseManager singleton,
 * while the debug, info, verbose and warning methods do nothing. The shorter error overloads fill
 * in Log.ERROR as the priority and delegate to the priority-taking forms, and only the message
 * text and any throwable reach Crashlytics.
 */
package jwa.or.jp.valnoria.util.log;

import android.util.Log;

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager;

/**
 * Log用のクラス
 * <p>エラーログのみFirebase Crashlyticsへ送信し、その他のレベルでは何もしない</p>
 */
public class Logger {
    private static final String TAG = "Logger";

    @SuppressWarnings("unused")
    public static void e(final String tag, final String msg) {
        // A null message becomes the literal text "null" before delegating.
        e(Log.ERROR, tag, msg != null ? msg : "null");
    }

    @SuppressWarnings("unused")
    public static void e(final int priority, final String tag, final String msg) {
        // Crashlytics receives only the message text; priority and tag are not sent.
        FirebaseManager.Companion.getInstance().getCrashlytics().log(msg);
    }

    @SuppressWarnings("unused")
    public static void e(final String tag, final String msg, final Throwable tr) {
        e(Log.ERROR, tag, msg, tr);
    }

    @SuppressWarnings("unused")
    public static void e(final int priority, final String tag, final String msg, final Throwable tr) {
        FirebaseManager.Companion.getInstance().getCrashlytics().log(msg);
        // Without a throwable only the message is logged; with one, it is also recorded as an
        // exception.
        if (tr != null) {
            FirebaseManager.Companion.getInstance().getCrashlytics().recordException(tr);
        }
    }

    /**
     * These methods have empty bodies, so calls at these levels produce no output.
     */
    @SuppressWarnings("unused")
    public static void d(final String tag, final String msg) {
    }

    @SuppressWarnings("unused")
    public static void d(final String tag, final String msg, final Throwable tr) {
    }

    @SuppressWarnings("unused")
    public static void i(final String tag, final String msg) {
    }

    @SuppressWarnings("unused")
    public static void v(final String tag, final String msg) {
    }

    @SuppressWarnings("unused")
    public static void w(final String tag, final String msg) {
    }
}
