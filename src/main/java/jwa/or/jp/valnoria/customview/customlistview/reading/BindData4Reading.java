/*
 * Carries one reading-list row: an ad kind, a top-style flag and the article's fields as raw
 * strings. All of them are set once by the constructor and then only read. The adapter in this
 * package reads the package-private fields directly as well as through the getters. property()
 * builds the caption shown under a row's icon.
 */
package jwa.or.jp.valnoria.customview.customlistview.reading;

public class BindData4Reading {

    /**
     * Together with isTopStyle, decides which view type and layout the adapter uses for this row.
     */
    AdType4Reading.eAdType adType;
    boolean isTopStyle;
    String title;
    String type;
    String permalink;
    String body_lead;
    String image;
    String large_image;
    /**
     * The dimensions are kept as text; the adapter parses the large dimensions with
     * Integer.valueOf, so they must hold decimal integers.
     */
    String image_width;
    String image_height;
    String large_image_width;
    String large_image_height;
    String public_datetime;
    /**
     * The *_exist fields are string flags; the adapter treats image_exist as set only when it
     * equals "1".
     */
    String title_exist;
    String body_lead_exist;
    String image_exist;
    String public_datetime_exist;
    String timestamp;

    public BindData4Reading(
            AdType4Reading.eAdType _adType,
            boolean _isTopStyle,
            String _title,
            String _type,
            String _permalink,
            String _body_lead,
            String _image,
            String _large_image,
            String _image_width,
            String _image_height,
            String _large_image_width,
            String _large_image_height,
            String _public_datetime,
            String _title_exist,
            String _body_lead_exist,
            String _image_exist,
            String _public_datetime_exist,
            String _timestamp) {
        adType = _adType;
        isTopStyle = _isTopStyle;
        title = _title;
        type = _type;
        permalink = _permalink;
        body_lead = _body_lead;
        image = _image;
        large_image = _large_image;
        image_width = _image_width;
        image_height = _image_height;
        large_image_width = _large_image_width;
        large_image_height = _large_image_height;
        public_datetime = _public_datetime;
        title_exist = _title_exist;
        body_lead_exist = _body_lead_exist;
        image_exist = _image_exist;
        public_datetime_exist = _public_datetime_exist;
        timestamp = _timestamp;
    }

    @Override
    public String toString() {
        return "title:" + title + " permalink:" + permalink;
    }

    public AdType4Reading.eAdType getAdType() {
        return adType;
    }

    public boolean isTopStyle() {
        return isTopStyle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getBodyLead() {
        return body_lead;
    }

    public String getImage() {
        return image;
    }

    public String getLargeImage() {
        return large_image;
    }

    public String getImageWidth() {
        return image_width;
    }

    public String getImageHeight() {
        return image_height;
    }

    public String getLargeImageWidth() {
        return large_image_width;
    }

    public String getLargeImageHeight() {
        return large_image_height;
    }

    public String getPublicDatetime() {
        return public_datetime;
    }

    public String getTitleExist() {
        return title_exist;
    }

    public String getBodyLeadExist() {
        return body_lead_exist;
    }

    public String getImageExist() {
        return image_exist;
    }

    public String getPublicDatetimeExist() {
        return public_datetime_exist;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String property() {
        String res = "";
        // type must be non-null, or equals throws NullPointerException.
        if (type.equals("forecaster_diary")) {
            res = "日直予報士";
        } else if (type.equals("suppl")) {
            res = "tenki.jpサプリ";
        } else if (type.equals("generalcondition")) {
            res = title;
        }
        // Skipped when res is empty, so a generalcondition row with an empty title also yields ""
        // with no datetime.
        if (!res.equals("")) {
            res += "　" + public_datetime;
        }
        return res;
    }
}
