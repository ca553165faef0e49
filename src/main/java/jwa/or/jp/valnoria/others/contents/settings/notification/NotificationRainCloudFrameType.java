/*
 * Names the frame types a rain cloud notification can take: an error state, a state without
 * premium, and two premium variants.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification;

import annotations3.EnumEntriesOptIn;

import androidx.annotation.Keep;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
@Keep
public enum NotificationRainCloudFrameType {
    //なにかエラー
    UNDEFINED_ERROR,
    //プレミアム無効
    PREMIUM_NONE,
    //プレミアム有効
    PREMIUM_01,
    //プレミアム有効
    PREMIUM_02;

    /**
     * Filled from values() once at class load, so getEntries always hands back one shared list
     * ordered UNDEFINED_ERROR, PREMIUM_NONE, PREMIUM_01, PREMIUM_02.
     */
    private static final EnumEntries<NotificationRainCloudFrameType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @EnumEntriesOptIn
    public static EnumEntries<NotificationRainCloudFrameType> getEntries() {
        return $ENTRIES;
    }
}
