/*
 * Final subclass whose only addition is a public no-argument constructor that calls super.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class MovieRewardReceiver extends PangleBannerAd
{
    public MovieRewardReceiver()
    {
        super();
    }
}
