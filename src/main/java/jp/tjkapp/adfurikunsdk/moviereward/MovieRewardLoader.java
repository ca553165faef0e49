/*
 * Empty final subclass of RewardLoaderBase; every member comes from the parent.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class MovieRewardLoader extends RewardLoaderBase
{
}
