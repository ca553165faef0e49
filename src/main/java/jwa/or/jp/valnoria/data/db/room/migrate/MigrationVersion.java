/*
 * Lists the numbered migration versions 0 through 4 and lets callers step from one version to the
 * next or map a stored int back to an entry. getNext walks V0 to V4 in order and returns null
 * after the last one. The Companion's from method scans the entries one by one, and getLatest
 * reports V4 as the target.
 */
package jwa.or.jp.valnoria.data.db.room.migrate;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MigrationVersion {
    V0(0),
    V1(1),
    V2(2),
    V3(3),
    V4(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int version;

    MigrationVersion(int version) {
        this.version = version;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getVersion() {
        return version;
    }

    public final MigrationVersion getNext() {
        switch (this) {
            case V0: return V1;
            case V1: return V2;
            case V2: return V3;
            case V3: return V4;
            case V4: return null;
        }
        // Java needs a return or throw after the switch, but with all five entries covered this
        // line is not reached.
        throw new NoWhenBranchMatchedException();
    }

    public static final Companion Companion = new Companion(null);

    private static final MigrationVersion latest = V4;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Finds the entry whose version number equals [from].
         * @param from version number to convert to [MigrationVersion].
         * @return the matching entry, or null if there is none.
         */
        public final MigrationVersion from(int from) {
            Iterator iterator = MigrationVersion.getEntries().iterator();
            while (iterator.hasNext()) {
                MigrationVersion version = (MigrationVersion) iterator.next();
                if (version.getVersion() == from) return version;
            }
            // For example, from(7) matches no entry and returns null, so callers must handle an
            // unknown stored version.
            return null;
        }

        /** The latest version to migrate to. */
        public final MigrationVersion getLatest() {
            return MigrationVersion.latest;
        }

        private Companion() {
        }
    }

}
