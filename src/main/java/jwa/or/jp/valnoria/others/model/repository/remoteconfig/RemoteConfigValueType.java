package jwa.or.jp.valnoria.others.model.repository.remoteconfig;

import G5.l_2;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum RemoteConfigValueType {
    LONG,
    STRING,
    JSON;

    /**
     * Computed once, because values() returns a new array copy on each call.
     */
    private static final EnumEntries<RemoteConfigValueType> entries = EnumEntriesKt.enumEntries(values());

    @l_2
    public static EnumEntries<RemoteConfigValueType> getEntries() {
        return entries;
    }
}
