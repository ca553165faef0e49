/*
 * Implements the AMoAd native failure listener, keeping its owning AmoAdAdapter in a public field.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import com.amoad.AMoAdNativeFailureListener;

public final class AmoadFailureListener implements AMoAdNativeFailureListener {
   public final AmoAdAdapter owner;

   public AmoadFailureListener(AmoAdAdapter owner) {
      this.owner = owner;
   }
}
