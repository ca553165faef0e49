/*
 * Enumerates two banner screen identifiers used for analytics. getEntries returns an EnumEntries
 * list, cached once from values(), in declaration order.
 */
package jwa.or.jp.valnoria.others.model.firebase.analytics;

import annotations3.NonNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum LitePlanAppealBannerScreenType {
    POINT_WEATHER_FORECAST,
    PUSH_NOTIFICATION_SETTING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<LitePlanAppealBannerScreenType> getEntries() {
        return $ENTRIES;
    }
}
