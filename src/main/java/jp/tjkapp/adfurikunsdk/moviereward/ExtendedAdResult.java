/*
 * Adds no members and inherits all its behaviour from FanMovieRewardAdapter.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public class ExtendedAdResult extends FanMovieRewardAdapter {
}
