/*
 * Callback base with no-op defaults for fetch success, fetch failure, full-screen and close
 * events; subclasses override only what they need.
 */
package jwa.or.jp.valnoria.ads.dfp.sdk;

public abstract class SampleAdListener
{
    public void onAdFetchSucceeded()
    {
        return;
    }

    public void onAdFetchFailed(SampleErrorCode errorCode)
    {
        return;
    }

    public void onAdFullScreen()
    {
        return;
    }

    public void onAdClosed()
    {
        return;
    }
}
