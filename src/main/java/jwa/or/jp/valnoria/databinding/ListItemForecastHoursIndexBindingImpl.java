/*
 * Fills one date index row from a HoursIndexViewData. It shows the date text coloured by day of
 * week, the weather icon and the accumulation text, plus a focus mark and background that reflect
 * the checked state. The row's click listener is also taken from the view data. setViewData sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings rebinds every view when either bit is
 * present. The checked flag drives both the background colour and the focus mark visibility.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ListItemForecastHoursIndexBindingImpl extends ListItemForecastHoursIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five views (the root plus four children) are found through binding tags, hence the
        // bindings array of size 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemForecastHoursIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemForecastHoursIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, 1 the focus mark, 2 the date, 3 the forecast icon and 4 the
        // accumulation text.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.accTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.focusImageView.setTag(null);
        this.forecastImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x2, so the first pass runs even
        // when no view data has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 59 is handled; any other id returns false and leaves the binding as it is.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.model.data.HoursIndexViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.HoursIndexViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 59 is the id that setVariable routes to this setter, so observers are told the view data
        // changed. The views themselves update on the scheduled pass.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under one lock keeps bits from a concurrent setter for
            // the following pass.
            mDirtyFlags = 0;
        }
        boolean viewDataFocusAndroidxDatabindingViewDataConvertersConvertBooleanToVisibilityHoursIndexDataFocus = false;
        int androidxDatabindingViewDataConvertersConvertColorToDrawableSelected = 0;
        android.graphics.drawable.Drawable viewDataWeatherIcon = null;
        android.view.View.OnClickListener viewDataItemClickListener = null;
        boolean viewDataSelected = false;
        java.lang.String viewDataAcc = null;
        android.graphics.drawable.ColorDrawable viewDataDayOfWeekColorDrawable = null;
        int viewDataSelectedAndroidxDatabindingViewDataConvertersConvertBooleanToVisibilitySelected = 0;
        jwa.or.jp.valnoria.model.data.HoursIndexViewData viewData = mViewData;
        int colorIntDayOfWeekColorJavaLangObjectNullFontColor = 0;
        java.lang.String viewDataDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If viewData is null, the date and accumulation texts are cleared and no icon is
                // shown. The focus mark becomes INVISIBLE, the date colour is 0, the background
                // uses the unfocused colour and the click listener is removed.
                if (viewData != null) {
                    // read viewData.date
                    viewDataDate = viewData.getDate();
                    // read viewData.weatherIconDrawable
                    viewDataWeatherIcon = viewData.getWeatherIconDrawable();
                    // read viewData.dayOfWeekColorDrawable
                    viewDataDayOfWeekColorDrawable = viewData.getDayOfWeekColorDrawable();
                    // read viewData.acc
                    viewDataAcc = viewData.getAcc();
                    // read viewData.checked
                    viewDataSelected = viewData.isChecked();
                    // read viewData.checked
                    viewDataFocusAndroidxDatabindingViewDataConvertersConvertBooleanToVisibilityHoursIndexDataFocus = viewData.isChecked();
                    // read viewData.itemClickListener
                    viewDataItemClickListener = viewData.getItemClickListener();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataFocusAndroidxDatabindingViewDataConvertersConvertBooleanToVisibilityHoursIndexDataFocus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // row background: highlighted when checked
                androidxDatabindingViewDataConvertersConvertColorToDrawableSelected = getColorFromResource(this.mboundView0, viewDataFocusAndroidxDatabindingViewDataConvertersConvertBooleanToVisibilityHoursIndexDataFocus ? R.color.colorHoursIndexListFocusBackground : R.color.colorHoursIndexListBackground);
            // If no day-of-week drawable is supplied, the date text colour stays 0, which is a
            // fully transparent ARGB value.
            if(viewDataDayOfWeekColorDrawable != null) {
                // read viewData.dayOfWeekColorDrawable.color
                colorIntDayOfWeekColorJavaLangObjectNullFontColor = viewDataDayOfWeekColorDrawable.getColor();
            }
                // focus mark is shown only when checked
                viewDataSelectedAndroidxDatabindingViewDataConvertersConvertBooleanToVisibilitySelected = viewDataSelected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accTextView, viewDataAcc);
            this.dateTextView.setTextColor(colorIntDayOfWeekColorJavaLangObjectNullFontColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, viewDataDate);
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // when the checked state changes.
            this.focusImageView.setVisibility(viewDataSelectedAndroidxDatabindingViewDataConvertersConvertBooleanToVisibilitySelected);
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.forecastImageView, viewDataWeatherIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataConvertersConvertColorToDrawableSelected));
            // The listener is taken from the view data on each pass, so a row rebound to another
            // item gets that item's listener. A null listener replaces the old one.
            this.mboundView0.setOnClickListener(viewDataItemClickListener);
        }
    }
}
