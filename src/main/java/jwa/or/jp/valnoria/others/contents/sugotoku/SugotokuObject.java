/*
 * Offers one shared SugotokuObject that callers reach through instance.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;

@Metadata
@StabilityInferred(
   parameters = 1
)
public final class SugotokuObject {
   public static final SugotokuObject instance = new SugotokuObject();

   /**
    * The private constructor leaves instance as the only object outside this class.
    */
   private SugotokuObject() {
   }
}
