/*
 * Holds the six values a single row needs: a title, an image URL, a link URL, an icon drawable,
 * icon text and a date-time string. The constructor fills them all and the getter and setter pairs
 * read or replace each one.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

import android.graphics.drawable.Drawable;

public class DaysReadingViewData
{
    private static final String TAG = DaysReadingViewData.class.getSimpleName();

    /**
     * Fields have package-private access, so other classes in this package can bypass the setters
     * and change them directly.
     */
    String title;
    String imageUrl;
    String url;
    Drawable iconDrawable;
    String iconText;
    /**
     * The date-time is kept as a string exactly as supplied and is never parsed or validated here.
     */
    String dateTime;

    /**
     * Argument order must match the field order; five of the six parameters are strings, so
     * swapped arguments still compile. Nulls are stored as given because nothing is checked.
     */
    public DaysReadingViewData(String title, String imageUrl, String url, Drawable iconDrawable, String iconText, String dateTime)
    {
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
        this.iconDrawable = iconDrawable;
        this.iconText = iconText;
        this.dateTime = dateTime;
    }


    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public Drawable getIconDrawable()
    {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable)
    {
        this.iconDrawable = iconDrawable;
    }

    public String getIconText()
    {
        return iconText;
    }

    public void setIconText(String iconText)
    {
        this.iconText = iconText;
    }

    public String getDateTime()
    {
        return dateTime;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }
}
