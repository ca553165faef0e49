/*
 * Names three area levels (whole country, region, prefecture) and exposes them in declaration
 * order as a Kotlin EnumEntries list.
 */
package jwa.or.jp.valnoria.domain_model.amedas;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AmedasAreaType {
    JAPAN, REGION, PREFECTURE;


    public static EnumEntries<AmedasAreaType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<AmedasAreaType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
