/*
 * Gson-mapped model of a warning list response. The top level carries a type, region name, body
 * text, timestamp, three int flags (is_special_warn, is_warn, is_alert) and a list of per-point
 * entries. Each nested WarnPointEntry repeats the same three flags alongside string lists for
 * special_warn, warn and alert entries, a lite permalink and a publish time. @SerializedName binds
 * each field to its JSON key, so a Java field can be renamed freely but the annotation string must
 * keep matching the data.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarnData {
    static private final String TAG = WarnData.class.getSimpleName();

    public WarnData() { super(); }

    /* ==========
        インナークラス：注意報発令ポイント
    ========== */
    public static class WarnPointEntry
    {
        /**
         * When a key is missing from the JSON, Gson leaves these lists null rather than empty, so
         * callers need a null check before iterating.
         */
        @SerializedName("special_warn_entries")
        private List<String> specialWarnList;

        @SerializedName("warn_entries")
        private List<String> warnList;

        @SerializedName("alert_entries")
        private List<String> alertList;

        @SerializedName("lite_permalink")
        private String litePermalink;

        @SerializedName("name")
        public String name;

        @SerializedName("public_datetime")
        private String publicDatetime;

        /**
         * The flags are plain ints, so an absent key reads as 0; the code itself gives no meaning
         * to any other value.
         */
        @SerializedName("is_special_warn")
        private int isSpecialWarn;

        @SerializedName("is_warn")
        private int isWarn;

        @SerializedName("is_alert")
        private int isAlert;

        public WarnPointEntry() { super(); }

        public List<String> getSpecialWarnList() {
            return specialWarnList;
        }

        public List<String> getWarnList() {
            return warnList;
        }

        public List<String> getAlertList() {
            return alertList;
        }

        public String getLitePermalink() {
            return litePermalink;
        }

        public String getName() {
            return name;
        }

        public String getPublicDatetime() {
            return publicDatetime;
        }

        public int getIsSpecialWarn() {
            return isSpecialWarn;
        }

        public int getIsWarn() {
            return isWarn;
        }

        public int getIsAlert() {
            return isAlert;
        }

    }
    /* ==========
        メンバ変数
     ========== */
    // リストタイプ
    @SerializedName("type")
    private String type;

    // 地域名
    @SerializedName("name")
    private String name;

    // 本文
    @SerializedName("body")
    private String body;

    /**
     * Each element is a WarnPointEntry built from the "entries" array; the list is null if the key
     * is absent.
     */
    @SerializedName("entries")
    private List<WarnPointEntry> warnPointEntryList;

    @SerializedName("is_special_warn")
    private int isSpecialWarn;

    @SerializedName("is_warn")
    private int isWarn;

    @SerializedName("is_alert")
    private int isAlert;

    @SerializedName("timestamp")
    private String timestamp; /* 発表日時 */


     /* ==========
        ゲッター
    ========== */
    public String getType() { return type; }

    public String getName() {
        return name;
    }

    public String getBody() {
        return body;
    }

    public List<WarnPointEntry> getWarnPointEntryList() {
        return warnPointEntryList;
    }

    public int getIsSpecialWarn() {
        return isSpecialWarn;
    }

    public int getIsWarn() {
        return isWarn;
    }

    public int getIsAlert() {
        return isAlert;
    }

    public String getTimestamp() {
        return timestamp;
    }}
