package jwa.or.jp.valnoria.domain_model.location;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;
import unnamed.LeisureFacilityCategoryCompanion;

/**
 * categoryId is the lowercase ASCII identifier and categoryName is the Japanese display label; the
 * two are set together and never change.
 */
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

    private final String categoryId;

    private final String categoryName;



    /**
     * Shared list built once from values(), in declaration order, so the order of the constants is
     * the order callers see.
     */
    public static EnumEntryList getEntries() {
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


    public static final LeisureFacilityCategoryCompanion Companion = new LeisureFacilityCategoryCompanion();

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
