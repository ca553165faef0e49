/*
 * Snapshot of disaster information: a timestamp string and a list of entries, each with name,
 * type, permalink and is_display strings. Values go in only through constructors and come out only
 * through getters; there are no setters.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

import java.util.List;

/**
 * 災害情報
 */
public class DisasterData {
    private final static String TAG = DisasterData.class.getSimpleName();

    /**
     * エントリ
     */
    public class DisasterEntry {

        /** name */
        private String name;

        /** type */
        private String type;

        /** permalink */
        private String permalink;

        /** is_display */
        private String is_display;

        /**
         * コンストラクタ
         */
        public DisasterEntry() {

        }

        /**
         * コンストラクタ
         * @param name
         * @param type
         * @param permalink
         * @param is_display
         */
        public DisasterEntry(
                final String name,
                final String type,
                final String permalink,
                final String is_display) {
            // DisasterEntry is a non-static inner class, so creating one needs an enclosing
            // DisasterData, as in data.new DisasterEntry(...). The no-argument constructor leaves
            // all four fields null.
            this.name = name;
            this.type = type;
            this.permalink = permalink;
            // is_display is stored as text, not parsed into a boolean.
            this.is_display = is_display;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPermalink() {
            return permalink;
        }

        public String getIs_display() {
            return is_display;
        }
    }

    /** timestamp */
    private String timestamp;

    /** entries */
    private List<DisasterEntry> entries;

    /**
     * コンストラクタ
     * @param timestamp 更新日時
     * @param entries エントリ
     */
    public DisasterData(final String timestamp, final List<DisasterEntry> entries) {
        // The list reference is kept as is. getEntries returns the very list the caller passed, so
        // later changes to that list show through.
        this.timestamp = timestamp;
        this.entries = entries;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<DisasterEntry> getEntries() {
        return entries;
    }

}
