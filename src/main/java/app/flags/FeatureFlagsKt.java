package app.flags;

import kotlin.L_2;

@L_2
public final class FeatureFlagsKt {
   /**
    * Always returns true, so callers never see the flag disabled.
    */
   public static final boolean isEnabled() {
      return true;
   }
}
