/*
 * Holds the display state of a single index cell: visibility, an add-button mode, a name, an
 * optional IndexesType, a rank from 0 to 5, a URL and an icon. Calling setRank chooses the icon by
 * building a mipmap resource name from the type and the clamped rank. Calling
 * setAddButtonFlag(true) replaces the name and icon with the add-button ones.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.Utils;

public class IndexesViewData
{
    private static final String TAG = IndexesViewData.class.getSimpleName();

    private boolean isVisible = false;
    private boolean addButtonFlag = false;
    private String indexesName = "---";
    private IndexesType indexesType = null;
    private int rank = 0;
    private String url = "";
    /**
     * Every new instance starts with the "none" icon until setRank or setAddButtonFlag replaces
     * it.
     */
    private Drawable iconDrawable = Utils.getDrawableResource(R.mipmap.indexes_none);


    /**
     * The type may be null, but setRank with a rank of 1 or more requires a non-null type.
     */
    public IndexesViewData(boolean isVisible, String indexesName, @Nullable IndexesType indexesType)
    {
        this.isVisible = isVisible;
        this.indexesName = indexesName;
        this.indexesType = indexesType;
    }


    public boolean isVisible()
    {
        return isVisible;
    }

    public void setVisible(boolean visible)
    {
        isVisible = visible;
    }

    public boolean isAddButtonFlag()
    {
        return addButtonFlag;
    }

    /**
     * Setting the flag to false leaves the name and icon as they are, so the earlier values are
     * not restored.
     */
    public void setAddButtonFlag(boolean addButtonFlag)
    {
        this.addButtonFlag = addButtonFlag;
        if(addButtonFlag)
        {
            setIndexesName("追加");
            setIconDrawable(Utils.getDrawableResource(R.mipmap.indexes_plus));
        }
    }

    public String getIndexesName()
    {
        return indexesName;
    }

    public void setIndexesName(String indexesName)
    {
        this.indexesName = indexesName;
    }

    public IndexesType getIndexesType()
    {
        return indexesType;
    }

    public void setIndexesType(@Nullable IndexesType indexesType)
    {
        this.indexesType = indexesType;
    }

    public int getRank()
    {
        return rank;
    }

    public void setRank(int rank)
    {
        // Any rank below 1, including 0 and negatives, is stored as 0 and shows the zero icon
        // without reading the type.
        if(rank == 0 || rank < 1)
        {
            this.rank = 0;
            iconDrawable = Utils.getDrawableResource(R.mipmap.indexes_0);
        }
        else
        {
            // Ranks above 5 are clamped; for example, 7 becomes 5.
            if(rank > 5)
            {
                rank = 5;
            }
            this.rank = rank;

            // For type beer and rank 3, the resource name is "indexes_beer_3". A null indexesType
            // throws a NullPointerException here. If no mipmap with that name exists,
            // getIdentifier returns 0.
            String resName = "indexes_" + indexesType.toString() + "_" + rank;
            int resId = MyApplication.getInstance().getResources().getIdentifier(resName, "mipmap", MyApplication.getInstance().getPackageName());
            iconDrawable = Utils.getDrawableResource(resId);
        }
    }

    public void setIconDrawable(Drawable iconDrawable)
    {
        this.iconDrawable = iconDrawable;
    }

    public Drawable getIconDrawable()
    {
        return iconDrawable;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(@NonNull String url)
    {
        this.url = url;
    }
}
