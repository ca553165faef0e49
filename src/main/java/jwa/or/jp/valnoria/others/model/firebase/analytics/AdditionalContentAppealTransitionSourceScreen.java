/*
 * Enumerates eight screen identifiers used for analytics. getEntries returns their EnumEntries
 * list, which is built once from values() and keeps declaration order.
 */
package jwa.or.jp.valnoria.others.model.firebase.analytics;

import annotations3.NonNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum AdditionalContentAppealTransitionSourceScreen {
    MAIN_MENU,
    PUSH_NOTIFICATION_SETTING,
    POINT_WEATHER_FORECAST,
    POINTS_SETTING,
    POINT_SEARCH,
    PREFECTURE_LIST,
    MUNICIPALITY_LIST,
    LEISURE_FACILITY_LIST;

    /**
     * Cached in a static field, so every call returns the same list instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<AdditionalContentAppealTransitionSourceScreen> getEntries() {
        return $ENTRIES;
    }
}
