/*
 * Pairs an icon drawable with a visibility flag. The constructor sets both, and the setters can
 * change either one later.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

import android.graphics.drawable.Drawable;

public class DaysWarnViewData
{
    private static final String TAG = DaysWarnViewData.class.getSimpleName();

    Drawable iconDrawable;
    /**
     * The false initializer never remains in effect, because the only constructor always assigns
     * the passed value.
     */
    boolean isVisible = false;

    public DaysWarnViewData(Drawable iconDrawable, boolean isVisible)
    {
        this.iconDrawable = iconDrawable;
        this.isVisible = isVisible;
    }

    public Drawable getIconDrawable()
    {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable)
    {
        this.iconDrawable = iconDrawable;
    }

    public boolean isVisible()
    {
        return isVisible;
    }

    /**
     * The setter is named setVisible to match the boolean getter isVisible.
     */
    public void setVisible(boolean visible)
    {
        isVisible = visible;
    }
}
