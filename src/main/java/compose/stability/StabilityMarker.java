/*
 * Interface with two nested implementations, StableImpl and UnstableImpl, each having a private
 * constructor and a single INSTANCE created in its static initializer, so each type has exactly
 * one instance. Both carry Compose's StabilityInferred annotation with parameters set to 1.
 */
package compose.stability;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;

@Metadata
public interface StabilityMarker {
   @Metadata
   @StabilityInferred(
      parameters = 1
   )
   public static final class StableImpl implements StabilityMarker {
      public static final StabilityMarker.StableImpl INSTANCE;

      private StableImpl() {
      }

      static {
         StabilityMarker.StableImpl instance = new StabilityMarker.StableImpl();
         INSTANCE = instance;
      }
   }

   @Metadata
   @StabilityInferred(
      parameters = 1
   )
   public static final class UnstableImpl implements StabilityMarker {
      public static final StabilityMarker.UnstableImpl INSTANCE;

      private UnstableImpl() {
      }

      static {
         StabilityMarker.UnstableImpl instance = new StabilityMarker.UnstableImpl();
         INSTANCE = instance;
      }
   }
}
