/*
 * Holder for two empty, final, static nested classes: Placeholder and Slot.
 */
package model;

public final class Placeholders {
   public static final class Placeholder {
   }

   public static final class Slot {
   }
}
