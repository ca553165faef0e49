/*
 * Final subclass with an empty body that inherits everything from its superclass.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class MovieRewardNetworkAdapter extends FyberAdapter
{
}
