/*
 * Final subclass of AdMobBannerAdapter that declares no members of its own.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class ExtendedAdapter extends AdMobBannerAdapter {
}
