/*
 * Lists the three map display types, each paired with the string code ("0", "1", "2") that is
 * stored for it. Companion.from maps a stored code back to its constant, and $ENTRIES holds the
 * cached entry list that from iterates.
 */
package jwa.or.jp.valnoria.data.db.room.maptype;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MapType {
    DEFAULT("0"),
    SATELLITE("1"),
    PLANE("2");

    private static final EnumEntries<MapType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;
    public final String getValue() {
        return value;
    }
    private MapType(final String value) {
        this.value = value;
    }

    public static EnumEntries<MapType> getEntries() {
        return $ENTRIES;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to DEFAULT when no entry has the given value.
        public final MapType from(final String value) {
            // Does a linear scan with a null-safe equality check: from("2") returns PLANE, while
            // from(null) or from("9") matches no entry.
            MapType result = null;
            for (MapType obj : MapType.getEntries()) {
                if (Intrinsics.areEqual(obj.getValue(), value)) {
                    result = obj;
                    break;
                }
            }
            if (result == null) {
                result = DEFAULT;
            }
            return result;
        }
    }
}
