/*
 * Mirrors a JSON document so that Gson can fill it. The @SerializedName keys map type,
 * display_entry, entries and timestamp onto the outer fields, and each entry object maps onto
 * Entry. Every value stays a raw string, and each Entry field has a matching "_exist" string that
 * is stored but never interpreted here. The classes expose only getters after construction, but
 * the entry list is handed out by reference.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarthquakeData
{
    private static final String TAG = EarthquakeData.class.getSimpleName();

    @SerializedName("type")
    private String type;

    /**
     * The display entry is deserialized separately, and nothing here links it to any element of
     * entryList.
     */
    @SerializedName("display_entry")
    private Entry displayEntry;

    /**
     * When the entries key is absent, Gson leaves this field null, so callers must check for null
     * before iterating.
     */
    @SerializedName("entries")
    private List<Entry> entryList;

    @SerializedName("timestamp")
    private String timestamp;

    /**
     * Entry is a static nested class, so Gson can create it without an enclosing EarthquakeData
     * instance.
     */
    public static class Entry
    {
        /**
         * Kept as the raw JSON string; this class does not turn it into a boolean.
         */
        @SerializedName("exist_entry")
        private String existEntry;

        @SerializedName("center_name")
        private String centerName;

        /**
         * The same pattern repeats for each data field: the value string is followed by its own
         * "_exist" companion string.
         */
        @SerializedName("center_name_exist")
        private String centerNameExist;

        /**
         * Magnitude stays a string, so any numeric comparison has to parse it first.
         */
        @SerializedName("magnitude")
        private String magnitude;

        @SerializedName("magnitude_exist")
        private String magnitudeExist;

        /**
         * Holds the permalink value as delivered; it is not checked or resolved here.
         */
        @SerializedName("permalink")
        private String permalink;

        @SerializedName("headline_text")
        private String headlineText;

        @SerializedName("headline_text_exist")
        private String headlineTextExist;

        @SerializedName("forecast_comment")
        private String forecastComment;

        @SerializedName("forecast_comment_exist")
        private String forecastCommentExist;

        /**
         * Holds the image value unchanged; no loading happens in this class.
         */
        @SerializedName("image")
        private String image;

        @SerializedName("image_exist")
        private String imageExist;

        //震度番号
        @SerializedName("max_level")
        private String maxLevel;

        //震度テキスト
        @SerializedName("max_level_text")
        private String maxLevelText;

        /**
         * This flag travels with maxLevel and maxLevelText, as the other "_exist" fields do with
         * their values.
         */
        @SerializedName("max_level_exist")
        private String maxLevelExist;

        /**
         * The outbreak time is an unparsed string, so its format is whatever the JSON carries.
         */
        @SerializedName("outbreak_datetime")
        private String outbreakDatetime;

        @SerializedName("outbreak_datetime_exist")
        private String outbreakDatetimeExist;

        /**
         * Gson uses this no-argument constructor when present, so fields missing from the JSON
         * stay null.
         */
        public Entry()
        {
        }

        /**
         * All seventeen parameters are strings in field order, so the compiler cannot catch a
         * swapped pair.
         */
        public Entry(String existEntry, String centerName, String centerNameExist, String magnitude, String magnitudeExist, String permalink, String headlineText, String headlineTextExist, String forecastComment, String forecastCommentExist, String image, String imageExist, String maxLevel, String maxLevelText, String maxLevelExist, String outbreakDatetime, String outbreakDatetimeExist)
        {
            this.existEntry = existEntry;
            this.centerName = centerName;
            this.centerNameExist = centerNameExist;
            this.magnitude = magnitude;
            this.magnitudeExist = magnitudeExist;
            this.permalink = permalink;
            this.headlineText = headlineText;
            this.headlineTextExist = headlineTextExist;
            this.forecastComment = forecastComment;
            this.forecastCommentExist = forecastCommentExist;
            this.image = image;
            this.imageExist = imageExist;
            this.maxLevel = maxLevel;
            this.maxLevelText = maxLevelText;
            this.maxLevelExist = maxLevelExist;
            this.outbreakDatetime = outbreakDatetime;
            this.outbreakDatetimeExist = outbreakDatetimeExist;
        }

        public String getExistEntry()
        {
            return existEntry;
        }

        public String getCenterName()
        {
            return centerName;
        }

        public String getCenterNameExist()
        {
            return centerNameExist;
        }

        public String getMagnitude()
        {
            return magnitude;
        }

        public String getMagnitudeExist()
        {
            return magnitudeExist;
        }

        public String getPermalink()
        {
            return permalink;
        }

        public String getHeadlineText()
        {
            return headlineText;
        }

        public String getHeadlineTextExist()
        {
            return headlineTextExist;
        }

        public String getForecastComment()
        {
            return forecastComment;
        }

        public String getForecastCommentExist()
        {
            return forecastCommentExist;
        }

        public String getImage()
        {
            return image;
        }

        public String getImageExist()
        {
            return imageExist;
        }

        public String getMaxLevel()
        {
            return maxLevel;
        }

        public String getMaxLevelText()
        {
            return maxLevelText;
        }

        public String getMaxLevelExist()
        {
            return maxLevelExist;
        }

        public String getOutbreakDatetime()
        {
            return outbreakDatetime;
        }

        public String getOutbreakDatetimeExist()
        {
            return outbreakDatetimeExist;
        }
    }

    // コンストラクタ
    public EarthquakeData()
    {
    }

    /**
     * The fully qualified type names refer to the same nested Entry class used elsewhere in this
     * file.
     */
    public EarthquakeData(String type, jwa.or.jp.valnoria.mvvm.model.data.EarthquakeData.Entry displayEntry, List<jwa.or.jp.valnoria.mvvm.model.data.EarthquakeData.Entry> entryList, String timestamp)
    {
        this.type = type;
        this.displayEntry = displayEntry;
        this.entryList = entryList;
        this.timestamp = timestamp;
    }

    public String getType()
    {
        return type;
    }

    public Entry getDisplayEntry()
    {
        return displayEntry;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller are visible
     * through this object.
     */
    public List<Entry> getEntryList()
    {
        return entryList;
    }

    public String getTimestamp()
    {
        // The timestamp is returned in whatever string form the JSON provided.
        return timestamp;
    }
}
