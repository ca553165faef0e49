/*
 * Gson model of a radar response with a timestamp and a property block holding the latest entry's
 * link and times. Under the iphone_rader key is a wrapper whose entries list holds each image's
 * url and dates. Reach the images through getImageDataListWrapper().getImageDataList().
 */
package jwa.or.jp.valnoria.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveRadarData {

    @SerializedName("property")
    private Property property;

    public Property getProperty() {
        return property;
    }

    @SerializedName("timestamp")
    private String timestamp;

    /**
     * The Java name differs from the JSON key, so the annotation must keep this exact spelling or
     * the wrapper stays null.
     */
    @SerializedName("iphone_rader")
    private ImageDataListWrapper imageDataListWrapper;

    public ImageDataListWrapper getImageDataListWrapper() {
        return imageDataListWrapper;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The nested classes are static, so Gson can create them without an enclosing LiveRadarData.
     */
    public static class Property {
        @SerializedName("recent_entry_url")
        private String recentEntryUrl;
        @SerializedName("recent_entry_public_datetime")
        private String recentEntryPublicDatetime;
        @SerializedName("recent_entry_date")
        private String recentEntryDate;

        public String getRecentEntryUrl() {
            return recentEntryUrl;
        }

        public String getRecentEntryPublicDatetime() {
            return recentEntryPublicDatetime;
        }

        public String getRecentEntryDate() {
            return recentEntryDate;
        }
    }

    public static class ImageDataListWrapper {
        /**
         * A missing entries key leaves the list null rather than empty, so callers must check it.
         */
        @SerializedName("entries")
        private List<ImageData> imageDataList;

        public List<ImageData> getImageDataList() {
            return imageDataList;
        }

    }

    public static class ImageData {
        @SerializedName("url")
        private String url;

        @SerializedName("date")
        private String date;

        @SerializedName("public_datetime")
        private String publicDatetime;

        public String getDate() {
            return date;
        }

        public String getUrl() {
            return url;
        }

        public String getPublicDatetime() {
            return publicDatetime;
        }
    }
}
