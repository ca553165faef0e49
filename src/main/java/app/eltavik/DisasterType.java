/*
 * Four disaster kinds, with NONE as a constant of its own; VALUES is the Kotlin entries list built
 * from values() in declaration order.
 */
package app.eltavik;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum DisasterType {
    NONE,
    TYPHOON,
    VOLCANO,
    TSUNAMI;

    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());
}
