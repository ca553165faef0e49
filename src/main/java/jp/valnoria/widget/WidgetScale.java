/*
 * Lists widget sizes as width-by-height pairs, from 1x1 up to 4x4. Each constant stores both
 * numbers, and a getter exposes only the height.
 */
package jp.valnoria.widget;

import kotlin.Metadata;

@Metadata
public enum WidgetScale {
   SCALE_1x1(1, 1),
   SCALE_2x1(2, 1),
   SCALE_4x1(4, 1),
   SCALE_4x2(4, 2),
   SCALE_4x3(4, 3),
   SCALE_4x4(4, 4);

   /**
    * Kotlin entries list built once from values().
    */
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final int width;
   private final int height;

   private WidgetScale(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public final int getHeight() {
      return this.height;
   }
}
