/*
 * Describes one row of a forecast list. Its eType marks the row as a label, a future hour, a past
 * hour or an ad. The constructor takes its own copies of the passed daily and hourly entries and
 * derives the weather-image name from the hourly entry. Apart from the getters, nothing changes
 * the row after construction.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

import android.support.annotation.NonNull;

public class PointForecastData
{
    private static final String TAG = PointForecastData.class.getSimpleName();

    private String sName;
    @NonNull
    private eType type;
    private String sSectionName;
    private String sImageName;
    /**
     * An integer position that is supplied by the caller and returned unchanged.
     */
    private int indexListViewIndex;

    /**
     * Holds a copy made by the constructor, so later changes to the fields of the source entry do
     * not reach this row.
     */
    private ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries.InternalPointEntries ipe;
    private ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries ide;

    public enum eType
    {
        LabelItem,
        FutureItem,
        PastItem,
        AdItem
    }

    /**
     * The image name is ipe.wh only when the type is FutureItem or PastItem and ipe is non-null.
     * For example, a FutureItem whose ipe has wh "100" gets "100", while a LabelItem or a null ipe
     * gets "". A null ipe or ide becomes null here, not an empty object.
     */
    public PointForecastData(String sName, @NonNull eType type, String sSectionName, int indexListViewIndex,
                             ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries ide,
                             ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries.InternalPointEntries ipe)
    {
        this.sName = sName;
        this.type = type;
        this.sSectionName = sSectionName;
        this.indexListViewIndex = indexListViewIndex;
        if (ipe != null)
            this.ipe = new ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries.InternalPointEntries(ipe);
        else
            this.ipe = null;

        // The daily copy constructor does not copy point_entries, so getIde().point_entries is
        // always null on this object.
        if (ide != null)
            this.ide = new ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries(ide);
        else
            this.ide = null;

        // 天気画像の情報は常にある訳ではない。
        if ((type == eType.FutureItem || type == eType.PastItem) && ipe != null)
            sImageName = ipe.wh;
        else
            sImageName = "";
    }

    public String getsName()
    {
        return sName;
    }

    public String getsSectionName()
    {
        return sSectionName;
    }

    /**
     * Never returns null; it returns the weather code or an empty string.
     */
    public String getsImageName()
    {
        return sImageName;
    }

    public int getIndexListViewIndex()
    {
        return indexListViewIndex;
    }

    public ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries.InternalPointEntries getIpe()
    {
        return ipe;
    }

    public ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries getIde()
    {
        return ide;
    }

    @NonNull
    public eType getType()
    {
        return type;
    }
}
