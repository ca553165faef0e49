/*
 * Enumerates three subscription route identifiers used for analytics. getEntries returns an
 * EnumEntries list, built once from values() and cached, in declaration order.
 */
package jwa.or.jp.valnoria.others.model.firebase.analytics;

import annotations3.NonNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum SubscribedRoute {
    ADDITIONAL_CONTENT_APPEAL_SCREEN_CURRENT_RAIN_CLOUD,
    ADDITIONAL_CONTENT_APPEAL_SCREEN_POINT_LIMIT,
    BILLING_SCREEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<SubscribedRoute> getEntries() {
        return $ENTRIES;
    }
}
