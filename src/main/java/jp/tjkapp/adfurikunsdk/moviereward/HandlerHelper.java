/*
 * Wrappers for Android Handler scheduling that ignore a null handler or runnable; otherwise they
 * post the runnable after a delay or remove its pending callbacks.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.os.Handler;

import kotlin.Metadata;

@Metadata
public final class HandlerHelper
{
    public static final HandlerHelper INSTANCE = new HandlerHelper();

    private HandlerHelper()
    {
    }

    public static final void postDelayed(Handler handler, Runnable runnable, long delayMillis)
    {
        if (runnable == null || handler == null) return;

        handler.postDelayed(runnable, delayMillis);
    }

    public static final void cancelDelayed(Handler handler, Runnable runnable)
    {
        if (runnable == null || handler == null) return;

        handler.removeCallbacks(runnable);
    }

}
