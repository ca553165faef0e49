/*
 * Ranks alerts at three levels, special warning, warning and advisory, and ties each level to a
 * drawable icon id and a Japanese label.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui;

import jwa.or.jp.valnoria.others.AppResources;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum AlertLevel {
   SPECIAL_WARN(AppResources.DrawableIds.iconSpecialWarn, "特別警報"),
   WARN(AppResources.DrawableIds.iconWarn, "警報"),
   ALERT(AppResources.DrawableIds.iconAlert, "注意報");

   private static final EnumEntries<AlertLevel> entries = EnumEntriesKt.enumEntries(values());
   private final int iconRes;
   private final String label;

   /**
    * Both values are fixed per constant when the enum loads and are not changed afterwards.
    */
   private AlertLevel(int iconRes, String label) {
      this.iconRes = iconRes;
      this.label = label;
   }

   /**
    * Returns the drawable resource id from AppResources.DrawableIds that was fixed for this level.
    */
   public final int getIconRes() {
      return this.iconRes;
   }

   /**
    * Returns the Japanese display label, for example 警報 for WARN.
    */
   public final String getLabel() {
      return this.label;
   }
}
