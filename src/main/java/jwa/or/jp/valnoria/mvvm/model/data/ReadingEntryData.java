/*
 * Holds one article record whose fields are all strings: title, permalink, excerpt, image URLs
 * with their sizes, publication time, and four flag strings marking whether the title, excerpt,
 * image and publication time are present. Nothing here parses them, so sizes and flags stay as
 * text and callers must convert them.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

/* ==========
        記事データ
========== */
public class ReadingEntryData {
    public String type;
    public String title;
    public String permalink;       // URL
    public String body_lead;       // 本文抜粋
    public String image;
    public String large_image;
    /**
     * Sizes are kept as strings rather than numbers, so an unset value reads as null, not zero.
     */
    public String image_width;
    public String image_height;
    public String large_image_width;
    public String large_image_height;
    public String public_datetime;
    public String title_exist;     // タイトルの存在フラグ
    public String body_lead_exist; // 本文抜粋の存在フラグ
    public String image_exist;     // タイトル画像の存在フラグ
    public String public_datetime_exist;       // 発表時刻の存在フラグ
    public String timestamp;

    public ReadingEntryData(){ super(); }

    public String getTitle() {
        return title;
    }
    public String getType() {
        return type;
    }
    public String getPermalink() { return permalink; }
    public String getBodyLead() { return body_lead; }
    public String getImage() { return image; }
    public String getLargeImage() { return large_image; }
    public String getImageWidth() { return image_width; }
    public String getImageHeight() { return image_height; }
    public String getLargeImageWidth() { return large_image_width; }
    public String getLargeImageHeight() { return large_image_height; }
    public String getPublicDatetime() { return public_datetime; }
    public String getTitleExist() { return title_exist; }
    public String getBodyLeadExist() { return body_lead_exist; }
    public String getImageExist() { return image_exist; }
    public String getPublicDatetimeExist() { return public_datetime_exist; }
    public String getTimestamp() { return timestamp; }
}
