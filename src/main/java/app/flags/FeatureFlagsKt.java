/*
 * Holds a single static flag query.
 */
package app.flags;

import kotlin.Metadata;

@Metadata
public final class FeatureFlagsKt {
   /**
    * Returns a constant true; no state or argument can change it.
    */
   public static final boolean isEnabled() {
      return true;
   }
}
