/*
 * Names three value kinds, LONG, STRING and JSON, and exposes them through getEntries as a Kotlin
 * EnumEntries list.
 */
package jwa.or.jp.valnoria.others.model.repository.remoteconfig;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum RemoteConfigValueType {
    LONG,
    STRING,
    JSON;

    /**
     * Built once from values() when the class loads, keeping declaration order.
     */
    private static final EnumEntries<RemoteConfigValueType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RemoteConfigValueType> getEntries() {
        return entries;
    }
}
