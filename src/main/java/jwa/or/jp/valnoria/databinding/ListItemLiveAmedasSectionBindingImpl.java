/*
 * Concrete binding for the AmedasItem row: on each rebind it reads eight values from the item and
 * writes them into the row's six content views. setViewData stores the item, sets dirty bit 0x1
 * under the object's lock, notifies id 59 and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits and reads every getter of a non-null item. It
 * then applies text, text colour, background and wind image together, so the whole row is
 * refreshed whenever any bit is set.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jwa.or.jp.valnoria.contents.live.TenkijpLivedViewData;
import jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters;

public class ListItemLiveAmedasSectionBindingImpl extends ListItemLiveAmedasSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ListItemLiveAmedasSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 is the root LinearLayout, 1 hour, 2 temp, 3 precip, 4
        // windSpeed, 5 windDirection and 6 sunshine, which is the order the casts below follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemLiveAmedasSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            );
        // hour is tagged with the string "hour", while the other six views have their tags cleared
        // to null.
        this.hour.setTag("hour");
        this.linearLayout4.setTag(null);
        this.precip.setTag(null);
        this.sunshine.setTag(null);
        this.temp.setTag(null);
        this.windDirection.setTag(null);
        this.windSpeed.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2 and schedules the first pass, which
        // runs even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still
                // passes the 0x3 test, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 59 is accepted; the variable must be an AmedasItem or null, or the cast throws
        // ClassCastException.
        if (59 == variableId) {
            setViewData((TenkijpLivedViewData.AmedasItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable TenkijpLivedViewData.AmedasItem ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen inside the lock, so a setViewData that arrives while
            // views are being written sets a new bit and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TenkijpLivedViewData.AmedasItem viewData = mViewData;
        java.lang.String viewDataPrecip = null;
        java.lang.String viewDataSunshineJavaLangObjectNullViewDataHourOfSunlightViewDataSunshine = null;
        java.lang.String viewDataTemp = null;
        // These defaults reach the views when the item is null: null strings, and 0 for both
        // colour values and the wind image value.
        int viewDataPrecipTextColorResId = 0;
        java.lang.String viewDataDayOrTime = null;
        int viewDataWindImageResId = 0;
        int viewDataPrecipBgColorResId = 0;
        java.lang.String viewDataWindSpeed = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item no getter is called, so every text gets null, precip gets 0 as
                // its text colour and background colour, and the wind image adapter gets 0.
                if (viewData != null) {
                    // read viewData.windImageResId
                    viewDataWindImageResId = viewData.getWindImageResId();
                    // read viewData.windSpeed
                    viewDataWindSpeed = viewData.getWindSpeed();
                    // read viewData.hourOfSunlight
                    viewDataSunshineJavaLangObjectNullViewDataHourOfSunlightViewDataSunshine = viewData.getHourOfSunlight();
                    // read viewData.precip
                    viewDataPrecip = viewData.getPrecip();
                    // read viewData.precipTextColorResId
                    viewDataPrecipTextColorResId = viewData.getPrecipTextColorResId();
                    // read viewData.dayOrTime
                    viewDataDayOrTime = viewData.getDayOrTime();
                    // read viewData.precipBgColorResId
                    viewDataPrecipBgColorResId = viewData.getPrecipBgColorResId();
                    // read viewData.temp
                    viewDataTemp = viewData.getTemp();
                }
        }
        // This uses the same mask as above, so reads and writes always happen together. For
        // example, after invalidateAll dirtyFlags is 0x2, 0x2 & 0x3 is 2, and all eight setter
        // calls run.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.hour, viewDataDayOrTime);
            TextViewBindingAdapter.setText(this.precip, viewDataPrecip);
            // The int returned by getPrecipTextColorResId is passed to setTextColor as is.
            this.precip.setTextColor(viewDataPrecipTextColorResId);
            // convertColorToDrawable wraps the int in a ColorDrawable, which becomes the precip
            // background.
            ViewBindingAdapter.setBackground(this.precip, Converters.convertColorToDrawable(viewDataPrecipBgColorResId));
            TextViewBindingAdapter.setText(this.sunshine, viewDataSunshineJavaLangObjectNullViewDataHourOfSunlightViewDataSunshine);
            TextViewBindingAdapter.setText(this.temp, viewDataTemp);
            // The wind image goes through the app's ImageViewDataBindingAdapters rather than a
            // library adapter.
            ImageViewDataBindingAdapters.setImageResource(this.windDirection, viewDataWindImageResId);
            TextViewBindingAdapter.setText(this.windSpeed, viewDataWindSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
