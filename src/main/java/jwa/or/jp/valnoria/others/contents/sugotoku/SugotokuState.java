/*
 * Models the states of the Sugotoku content as one interface with five implementations.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;

@Metadata
public interface SugotokuState {
   @Metadata
   @StabilityInferred(
      parameters = 1
   )
   public static final class SugotokuInitial implements SugotokuState {
      /**
       * Single shared instance; the private constructor stops others from being made, so identity
       * checks find this state.
       */
      public static final SugotokuState.SugotokuInitial instance = new SugotokuState.SugotokuInitial();

      private SugotokuInitial() {
      }
   }

   @StabilityInferred(
      parameters = 1
   )
   @Metadata
   public static final class SugotokuRetry implements SugotokuState {
      /**
       * Single shared instance, made in the same way as SugotokuInitial.
       */
      public static final SugotokuState.SugotokuRetry instance = new SugotokuState.SugotokuRetry();

      private SugotokuRetry() {
      }
   }

   /**
    * Declares no fields and no equals method, so two separately made SugotokuLoaded objects
    * compare as unequal.
    */
   @StabilityInferred(
      parameters = 1
   )
   @Metadata
   public static final class SugotokuLoaded implements SugotokuState {
   }

   /**
    * Declares no fields or members, and any code can create an instance.
    */
   @StabilityInferred(
      parameters = 0
   )
   @Metadata
   public static final class SugotokuEmpty implements SugotokuState {
   }

   /**
    * Declares no fields, so it holds no error detail.
    */
   @StabilityInferred(
      parameters = 1
   )
   @Metadata
   public static final class SugotokuFailure implements SugotokuState {
   }
}
