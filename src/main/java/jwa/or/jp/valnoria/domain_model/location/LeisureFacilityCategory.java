/*
 * Lists the leisure facility categories. Each one pairs a lowercase ASCII identifier with a
 * Japanese display label, and an EnumEntries list exposes the constants in declaration order.
 */
package jwa.or.jp.valnoria.domain_model.location;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LeisureFacilityCategory {
    AIRPORT("airport", "空港"),
    BASEBALL("baseball", "野球場"),
    SOCCER("soccer", "サッカー場"),
    GOLF("golf", "ゴルフ場"),
    CAMP("camp", "キャンプ場"),
    HORSE("horse", "競馬・競艇・競輪"),
    FISHING("fishing", "釣り"),
    PARK("park", "テーマパーク"),
    MARINE("marine", "マリン");

    /**
     * A lowercase ASCII key matching the constant's name, for example "golf" for GOLF.
     */
    private final String categoryId;

    /**
     * The Japanese label for display. HORSE's single label covers three kinds of racing venue.
     */
    private final String categoryName;



    public static EnumEntries<LeisureFacilityCategory> getEntries() {
        return $ENTRIES;
    }

    LeisureFacilityCategory(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }


    public static final Companion Companion = new Companion();

    /**
     * This is initialised after the constants and the companion, so values() already holds all
     * nine categories.
     */
    private static final EnumEntries<LeisureFacilityCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /** The Kotlin companion object; callers use none of its members. */
    public static final class Companion {
    }
}
