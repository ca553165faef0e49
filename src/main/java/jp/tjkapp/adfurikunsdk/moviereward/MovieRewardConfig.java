/*
 * Empty final subclass of AdStock that adds nothing to the parent.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class MovieRewardConfig extends AdStock
{
}
