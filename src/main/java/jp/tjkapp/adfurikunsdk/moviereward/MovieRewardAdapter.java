/*
 * Publicly constructible subclass of MovieRewardAdapterBase that adds no behaviour.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public class MovieRewardAdapter extends MovieRewardAdapterBase
{
    public MovieRewardAdapter()
    {
        super();
    }
}
