/*
 * AdInfo2 subtype that only forwards id, network and message to AdInfo2.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class ErrorAdInfo extends AdInfo2 {
   public ErrorAdInfo(String adId, String adNetwork, String msg) {
      super(adId, adNetwork, msg);
   }
}
