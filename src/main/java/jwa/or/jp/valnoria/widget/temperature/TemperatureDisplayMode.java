/*
 * Three temperature display modes: none, maximum or minimum. entries lists the constants in
 * declaration order.
 */
package jwa.or.jp.valnoria.widget.temperature;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum TemperatureDisplayMode {
    NONE,
    MAX_TEMPERATURE,
    MIN_TEMPERATURE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
