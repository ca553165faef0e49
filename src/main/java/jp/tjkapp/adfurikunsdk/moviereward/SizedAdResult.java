/*
 * AdInfo2 subtype that passes title, description and icon URL straight to its parent constructor.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public class SizedAdResult extends AdInfo2 {
   public SizedAdResult(String title, String description, String iconUrl) {
      super(title, description, iconUrl);
   }
}
