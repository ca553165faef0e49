/*
 * Final subclass whose only addition is a public no-argument constructor that calls super.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class MovieRewardPresenter extends MintegralBannerAd
{
    public MovieRewardPresenter()
    {
        super();
    }
}
