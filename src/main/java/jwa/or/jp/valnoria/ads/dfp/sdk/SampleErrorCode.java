/*
 * Four failure categories, passed to SampleAdListener.onAdFetchFailed when a fetch fails.
 */
package jwa.or.jp.valnoria.ads.dfp.sdk;

public enum SampleErrorCode
{
    UNKNOWN,
    BAD_REQUEST,
    NETWORK_ERROR,
    NO_INVENTORY;

    private SampleErrorCode()
    {
        return;
    }
}
