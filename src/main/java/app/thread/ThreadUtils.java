/*
 * Reports whether the calling thread is the one running the main Looper.
 */
package app.thread;

import android.os.Looper;

public final class ThreadUtils {
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
