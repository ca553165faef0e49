/*
 * Holds one list response: a type string, the most recent entry, all entries and a timestamp, in
 * public snake_case fields that can be read directly or through the getters.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

import java.util.List;

/* ==========
        リスト読み取りデータ
========== */
public class ReadingData {
    public String type;
    public ReadingEntryData recent_entry;
    public List<ReadingEntryData> entries;
    public String timestamp;

    public ReadingData(){ super(); }

    public String getType() {  return type; }
    public ReadingEntryData getRecentEntry() { return recent_entry; }
    public List<ReadingEntryData> getEntries() { return entries; }
    public String getTimestamp() { return timestamp; }
}
