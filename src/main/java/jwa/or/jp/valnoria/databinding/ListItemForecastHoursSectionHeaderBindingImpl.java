/*
 * Fills a day section header from a SectionHeaderItemViewDataImpl. The constructor collects the
 * header's eleven views, three by binding tag and eight by view id through the static table, and
 * then requests a full first pass. setViewData and invalidateAll set bits in the shared flags
 * field under the lock and request a rebind. executeBindings takes and clears those bits, then
 * writes the date, the weekday text and the weekday colour.
 */
package jwa.or.jp.valnoria.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel;

public class ListItemForecastHoursSectionHeaderBindingImpl extends ListItemForecastHoursSectionHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id. Each entry gives the slot in the bindings
     * array, from 3 to 10, that the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.header_kion_text_view, 5);
        sViewsWithIds.put(R.id.header_prob_precip_text_view, 6);
        sViewsWithIds.put(R.id.header_precip_text_view, 7);
        sViewsWithIds.put(R.id.header_humidity_text_view, 8);
        sViewsWithIds.put(R.id.header_wind_text_view, 9);
        sViewsWithIds.put(R.id.header_wind_vector_text_view, 10);
    }

    public ListItemForecastHoursSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slots 0 to 2 are tag-mapped views, and slots 3 to 10 come from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemForecastHoursSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot order differs from parameter order; for example, humidity is slot 8 and
        // headerKionTextView is slot 5, so a change to the id table must be matched here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Only the three tag-mapped views get their tags reset here, and the day-or-time label
        // keeps a style string.
        this.forecastPointSectionHeaderRoot.setTag(null);
        this.headerDayOrTimeTextView.setTag("style_title");
        this.headerDowTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x2 replaces whatever was set, which also covers the viewData
                // bit.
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
        // Id 59 is viewData. Any other id is reported as not set, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
            // 59: viewData
            if (59 == variableId) {
                setViewData((HoursForecastViewModel.SectionHeaderItemViewDataImpl) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewData(@Nullable HoursForecastViewModel.SectionHeaderItemViewDataImpl ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of viewData are notified first; the views update on the later rebind.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a concurrent setViewData mark a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorDrawable viewDataDayOfWeekTextColor = null;
        HoursForecastViewModel.SectionHeaderItemViewDataImpl viewData = mViewData;
        String viewDataDayOfWeek = null;
        int viewDataDayOfWeekTextColorGetColor = 0;
        String viewDataDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null viewData, the date and weekday texts are cleared.
                if (viewData != null) {
                    // read viewData.dayOfWeekTextColor
                    viewDataDayOfWeekTextColor = viewData.getDayOfWeekTextColor();
                    // read viewData.date
                    viewDataDate = viewData.getDate();
                    // read viewData.dayOfWeek
                    viewDataDayOfWeek = viewData.getDayOfWeek();
                }

                // A null colour drawable leaves the colour int at 0 (all ARGB channels zero), and
                // that value is then passed to setTextColor.
                if (viewDataDayOfWeekTextColor != null) {
                    // read viewData.dayOfWeekTextColor.getColor()
                    viewDataDayOfWeekTextColorGetColor = viewDataDayOfWeekTextColor.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.headerDayOrTimeTextView, viewDataDate);
            // The colour is applied before the text, both on the same weekday view.
            this.headerDowTextView.setTextColor(viewDataDayOfWeekTextColorGetColor);
            TextViewBindingAdapter.setText(this.headerDowTextView, viewDataDayOfWeek);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
