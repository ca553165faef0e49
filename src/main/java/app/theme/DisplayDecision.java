/*
 * Two-way display choice in which each constant carries a fixed int code, 1 for NEED_TO_DISPLAY
 * and 2 for NO_NEED_TO_DISPLAY, set once by the constructor.
 */
package app.theme;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum DisplayDecision {
    NEED_TO_DISPLAY(1),
    NO_NEED_TO_DISPLAY(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int code;

    DisplayDecision(int i) {
        this.code = i;
    }

}
