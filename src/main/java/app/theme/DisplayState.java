/*
 * Two display states that carry no extra data, plus the Kotlin entries list of both constants.
 */
package app.theme;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum DisplayState {
    NEED_DISPLAY,
    NO_NEED_DISPLAY;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
