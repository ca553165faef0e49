/*
 * AdStock subclass that adds no members and inherits all its behavior.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class PreloadAdWorker extends AdStock {
}
