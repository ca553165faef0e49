/*
 * Stateless singleton; the private constructor makes INSTANCE the only instance.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class SharedInstanceHolder {
   public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();

   private SharedInstanceHolder() {
   }
}
