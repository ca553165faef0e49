/*
 * AdEventListener fixed to SizedAdResult that adds no callbacks of its own.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface RewardAdEventListener extends AdEventListener<SizedAdResult> {
}
