/*
 * Implements the Inneractive ad view events listener with no members of its own.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;

import kotlin.Metadata;

@Metadata
public final class FyberAdViewListener implements InneractiveAdViewEventsListener {
}
