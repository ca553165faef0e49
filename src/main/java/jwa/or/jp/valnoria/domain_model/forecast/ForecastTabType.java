/*
 * Defines the four forecast tabs, each with a fixed integer value, plus a key string named for
 * custom targeting. The static block builds the entries list and the empty companion after the
 * constants exist.
 */
package jwa.or.jp.valnoria.domain_model.forecast;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ForecastTabType {
    CURRENT_LOCATION(0),
    HOME(1),
    REGISTERED_CITY(2),
    REGISTERED_FACILITY(3);

    public static final String customTargetingKey = "forecast_tab_type";

    public static final Companion Companion;

    private final int value;

    ForecastTabType(int i) {
        this.value = i;
    }

    /**
     * Each value equals the constant's position in declaration order, running from 0 for
     * CURRENT_LOCATION to 3 for REGISTERED_FACILITY.
     */
    public final int getValue() {
        return this.value;
    }

    public static EnumEntries<ForecastTabType> getEntries() {
        return $ENTRIES;
    }

    static {
        ForecastTabType[] values = values();
        // This must run after the constants are created, because values() returns them in
        // declaration order.
        $ENTRIES = EnumEntriesKt.enumEntries(values);
        Companion = new Companion();
    }

    private static final EnumEntries<ForecastTabType> $ENTRIES;

    /** The Kotlin companion object; callers use none of its members. */
    public static final class Companion {
    }
}
