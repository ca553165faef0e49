/*
 * Process-wide holder of a shared HashMap and three flags (initialized, active, muted), reached
 * through the single INSTANCE. All state is static, so every caller reads and writes the same
 * values.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class AdCache {
   private static boolean initialized;
   private static boolean active;
   private static boolean muted;
   public static final AdCache INSTANCE = new AdCache();
   /**
    * Created once and handed out directly by getCache, so callers change this one shared map, not
    * a copy.
    */
   private static final HashMap cache = new HashMap<>();

   private AdCache() {
   }

   public final HashMap getCache() {
      return cache;
   }

   public final boolean isMuted() {
      return muted;
   }

   public final boolean isInitialized() {
      return initialized;
   }

   public final boolean isActive() {
      return active;
   }

   public final void setMuted(boolean muted) {
      AdCache.muted = muted;
   }

   public final void setActive(boolean active) {
      AdCache.active = active;
   }
}
