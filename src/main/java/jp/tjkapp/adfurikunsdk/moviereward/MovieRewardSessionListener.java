/*
 * Callbacks, keyed by ad network key, for a failed request, a request, a start, and a completion
 * with a result flag.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface MovieRewardSessionListener
{
    void onRequestFailed(String adnetworkKey, AdError2 error);

    void onRequested(String adnetworkKey);

    void onStarted(String adnetworkKey);

    void onComplete(String adnetworkKey, boolean result);
}
