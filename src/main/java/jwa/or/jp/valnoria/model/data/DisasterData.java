/*
 * Holds a timestamp and a list of entries, each giving a name, a type, a link and a display flag
 * stored as a string.
 */
package jwa.or.jp.valnoria.model.data;

import java.util.List;

/**
 * 防災速報のAPIサービスで取得したJSONデータのクラス
 */
public class DisasterData {
    private static final String TAG = DisasterData.class.getSimpleName();

    private String timestamp;

    /**
     * リストを構成するアイテム
     */
    private List<DisasterEntry> entries;

    public DisasterData(String timestamp, List<DisasterEntry> entries) {
        this.timestamp = timestamp;
        this.entries = entries;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the stored list itself, so a change made through it is seen by every holder of this
     * object. It returns null if the object was constructed with null.
     */
    public List<DisasterEntry> getEntries() {
        return entries;
    }

    /**
     * Inner, non-static class: creating one needs an enclosing DisasterData instance, for example
     * data.new DisasterEntry(...).
     */
    public class DisasterEntry {
        private String name;
        private String type;
        private String permalink;
        private String is_display;

        public DisasterEntry() {
        }

        public DisasterEntry(String name, String type, String permalink, String is_display) {
            this.name = name;
            this.type = type;
            this.permalink = permalink;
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
    }}
