/*
 * Lists the integer cache kinds, each constant overriding getInitialValue and getCacheTime to
 * return its own fields. Neither constant assigns initialValue, so both return 0; getCacheTime
 * returns 0 for NONE and -1 for LATEST_NOTICE_VERSION.
 */
package jwa.or.jp.valnoria.data.db.room.cache.integer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntegerCacheType {
    NONE(){
        public long getInitialValue() {
            return this.initialValue;
        }

        public long getCacheTime(){
            return this.cacheTime;
        }

        private long initialValue;
        private long cacheTime;
    },
    LATEST_NOTICE_VERSION(){
        public long getInitialValue() {
            return this.initialValue;
        }

        public long getCacheTime(){
            return this.cacheTime;
        }

        private long initialValue;
        private final long cacheTime = -1L;

    };

    /**
     * Built once from values(), so getEntries hands back the same list on every call.
     */
    private static final EnumEntries<IntegerCacheType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IntegerCacheType> getEntries() {
        return $ENTRIES;
    }

    public abstract long getInitialValue();

    public abstract long getCacheTime();

}
