/*
 * Fills one row of the 3-to-10-day forecast layout from four variables: a day entry, a weather
 * icon, a weekday text colour and a flag that shows or hides the percent label. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits and updates only the views whose mask intersects them. invalidateAll sets bit 0x10,
 * which lies in every mask, so after construction all bound views are written once.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days;

public class CustomDays3To10Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The brackets are mapped by id into slots 8 and 9 and never written by executeBindings;
        // slots 1 to 7 hold the views that executeBindings updates, and the constructor clears
        // their tags.
        sViewsWithIds.put(R.id.forecast_3_to_10_left_bracket, 8);
        sViewsWithIds.put(R.id.forecast_3_to_10_right_bracket, 9);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout forecast3To10;
    @NonNull
    public final android.widget.TextView forecast3To10Date;
    @NonNull
    public final android.widget.TextView forecast3To10LeftBracket;
    @NonNull
    public final android.widget.TextView forecast3To10MaxTemp;
    @NonNull
    public final android.widget.TextView forecast3To10MinTemp;
    @NonNull
    public final android.widget.TextView forecast3To10ProbPrecip;
    @NonNull
    public final android.widget.TextView forecast3To10ProbPrecipPercent;
    @NonNull
    public final android.widget.TextView forecast3To10RightBracket;
    @NonNull
    public final android.widget.ImageView forecast3To10Weather;
    @NonNull
    public final android.widget.TextView forecast3To10Youbi;
    // variables
    @Nullable
    private ForecastData4Days.After3To10DaysEntry mDayEntry;
    @Nullable
    private android.graphics.drawable.Drawable mWeatherIconDrawable;
    /**
     * Starts at 0; passed to setTextColor, 0 is a fully transparent colour until setWeekColorInt
     * is called.
     */
    private int mWeekColorInt;
    /**
     * False by default, so the percent label is INVISIBLE after the first rebind unless it is set
     * to true first.
     */
    private boolean mIsVisiblePercent;
    /**
     * All bits set until invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public CustomDays3To10Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root at 0, the bound views at 1 to 7 and the brackets at 8 and 9.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.forecast3To10 = (android.widget.LinearLayout) bindings[0];
        this.forecast3To10.setTag(null);
        this.forecast3To10Date = (android.widget.TextView) bindings[1];
        this.forecast3To10Date.setTag(null);
        this.forecast3To10LeftBracket = (android.widget.TextView) bindings[8];
        this.forecast3To10MaxTemp = (android.widget.TextView) bindings[4];
        this.forecast3To10MaxTemp.setTag(null);
        this.forecast3To10MinTemp = (android.widget.TextView) bindings[5];
        this.forecast3To10MinTemp.setTag(null);
        this.forecast3To10ProbPrecip = (android.widget.TextView) bindings[6];
        this.forecast3To10ProbPrecip.setTag(null);
        this.forecast3To10ProbPrecipPercent = (android.widget.TextView) bindings[7];
        this.forecast3To10ProbPrecipPercent.setTag(null);
        this.forecast3To10RightBracket = (android.widget.TextView) bindings[9];
        this.forecast3To10Weather = (android.widget.ImageView) bindings[3];
        this.forecast3To10Weather.setTag(null);
        this.forecast3To10Youbi = (android.widget.TextView) bindings[2];
        this.forecast3To10Youbi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids must match those assigned to this layout's variables: 4 isVisiblePercent, 11
        // weekColorInt, 10 weatherIconDrawable, 1 dayEntry. For ids 4 and 11 the object is unboxed
        // into a primitive, so a null value throws NullPointerException.
        switch (variableId) {
            case 4 :
                setIsVisiblePercent((Boolean) variable);
                break;
            case 11 :
                setWeekColorInt((Integer) variable);
                break;
            case 10 :
                setWeatherIconDrawable((android.graphics.drawable.Drawable) variable);
                break;
            case 1 :
                setDayEntry((jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days.After3To10DaysEntry) variable);
                break;
            default:
                // Unknown ids return false, so the caller can tell the variable is not part of
                // this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsVisiblePercent(boolean IsVisiblePercent) {
        this.mIsVisiblePercent = IsVisiblePercent;
        synchronized(this) {
            // The bit is set inside the same lock executeBindings uses to take and clear the
            // flags, so a change made during a rebind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding about the change; requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public boolean getIsVisiblePercent() {
        return this.mIsVisiblePercent;
    }
    public void setWeekColorInt(int WeekColorInt) {
        this.mWeekColorInt = WeekColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public int getWeekColorInt() {
        return mWeekColorInt;
    }
    public void setWeatherIconDrawable(@Nullable android.graphics.drawable.Drawable WeatherIconDrawable) {
        this.mWeatherIconDrawable = WeatherIconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public android.graphics.drawable.Drawable getWeatherIconDrawable() {
        return mWeatherIconDrawable;
    }
    public void setDayEntry(@Nullable jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days.After3To10DaysEntry DayEntry) {
        this.mDayEntry = DayEntry;
        synchronized(this) {
            // Bit 0x8 drives all five text views at once, since they all read fields of the same
            // entry.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days.After3To10DaysEntry getDayEntry() {
        return mDayEntry;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so setters called during the view updates
        // below mark a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dayEntryDt = null;
        java.lang.String dayEntryDy = null;
        int isVisiblePercentVISI = 0;
        java.lang.String dayEntryMinT = null;
        boolean isVisiblePercent = false;
        android.graphics.drawable.Drawable weatherIconDrawable = null;
        int weekColorInt = 0;
        jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days.After3To10DaysEntry dayEntry = null;
        java.lang.String dayEntryMaxT = null;
        java.lang.String dayEntryP_day = null;

        isVisiblePercent = mIsVisiblePercent;
        weekColorInt = mWeekColorInt;
        weatherIconDrawable = mWeatherIconDrawable;
        dayEntry = mDayEntry;

        // Mask 0x11 is the visibility bit 0x1 or the full-rebind bit 0x10. Example: after
        // setIsVisiblePercent(true), dirtyFlags is 0x1; 0x1 & 0x11 is non-zero, so
        // isVisiblePercentVISI becomes VISIBLE, while 0x1 & 0x18, 0x14 and 0x12 are all zero and
        // no other view is touched.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if(isVisiblePercent) {
                        // The branch bits 0x40 and 0x20 only record which side was taken; no later
                        // mask tests them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isVisiblePercent ? View.VISIBLE : View.INVISIBLE
                isVisiblePercentVISI = ((isVisiblePercent) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // When dayEntry is null the five strings stay null, so the text views are cleared rather
        // than keeping the previous values.
        if (((dirtyFlags & 0x18L) != 0) && (dayEntry != null)) {
            // read dayEntry.dt
            dayEntryDt = dayEntry.dt;
            // read dayEntry.max_t
            dayEntryMaxT = dayEntry.max_t;
            // read dayEntry.min_t
            dayEntryMinT = dayEntry.min_t;
            // read dayEntry.p_day
            dayEntryP_day = dayEntry.p_day;
            // read dayEntry.dy
            dayEntryDy = dayEntry.dy;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forecast3To10Date, dayEntryDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forecast3To10MaxTemp, dayEntryMaxT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forecast3To10MinTemp, dayEntryMinT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forecast3To10ProbPrecip, dayEntryP_day);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forecast3To10Youbi, dayEntryDy);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // INVISIBLE rather than GONE, so the hidden label keeps its space and the row does not
            // shift.
            this.forecast3To10ProbPrecipPercent.setVisibility(isVisiblePercentVISI);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null drawable is passed through as it is and clears the image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.forecast3To10Weather, weatherIconDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Only the weekday view takes the colour.
            this.forecast3To10Youbi.setTextColor(weekColorInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isVisiblePercent
        flag 1 (0x2L): weekColorInt
        flag 2 (0x4L): weatherIconDrawable
        flag 3 (0x8L): dayEntry
        flag 4 (0x10L): null
        flag 5 (0x20L): isVisiblePercent ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): isVisiblePercent ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/

    @NonNull
    public static CustomDays3To10Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomDays3To10Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CustomDays3To10Binding>inflate(inflater, jwa.or.jp.valnoria.R.layout.custom_days_3_to_10, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomDays3To10Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomDays3To10Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so bind receives the layout's own root and its tag.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.custom_days_3_to_10, null, false), bindingComponent);
    }
    @NonNull
    public static CustomDays3To10Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomDays3To10Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views from other layouts before the constructor casts the array
        // slots.
        if (!"layout/custom_days_3_to_10_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomDays3To10Binding(bindingComponent, view);
    }
}
