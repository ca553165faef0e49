/*
 * Defines an analytics enum with only one constant, MENU_LIST. getEntries returns a one-element
 * EnumEntries list, cached when the class loads.
 */
package jwa.or.jp.valnoria.others.model.firebase.analytics;

import annotations3.NonNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum UserActionGuideTransitionSourceScreen {
    MENU_LIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<UserActionGuideTransitionSourceScreen> getEntries() {
        return $ENTRIES;
    }
}
