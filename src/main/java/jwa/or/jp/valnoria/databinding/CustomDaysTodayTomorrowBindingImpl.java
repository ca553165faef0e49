/*
 * Binds a TodayAndTomorrowViewData onto one today/tomorrow forecast row. setViewData stores the
 * object, sets dirty bit 0x1 and requests a rebind. executeBindings later runs and copies the view
 * data and its forecast entry onto the views held by the superclass: texts, the weather icon, the
 * weekday colour and the AM/PM label visibility. mDirtyFlags is the shared state and is guarded by
 * synchronized(this): setters and invalidateAll write bits into it, and executeBindings takes a
 * snapshot and clears it. The constructor maps 21 view slots from the root and ends with
 * invalidateAll, so the first pass writes every binding.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomDaysTodayTomorrowBindingImpl extends CustomDaysTodayTomorrowBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids listed here belong to views with no binding expression and go into slots 15-20
        // of the bindings array. Slots 0-14 hold the fifteen views whose tags are cleared in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.forecast_days_left_brackets, 15);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.forecast_days_right_brackets, 16);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.imageView5, 17);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.forecast_days_precip_am_index, 18);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.forecast_days_precip_split_line, 19);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.forecast_days_precip_pm_index, 20);
    }

    public CustomDaysTodayTomorrowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array that mapBindings fills: slots 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CustomDaysTodayTomorrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, slot 15 (forecast_days_left_brackets) is the third argument. The 0 for local
        // fields matches onFieldChange, which watches nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Tags are cleared on every bound view. setRootTag then attaches this binding to the root
        // so that a later bind on the same view can find it.
        this.forecastDays.setTag(null);
        this.forecastDaysDate.setTag(null);
        this.forecastDaysMaxTemp.setTag(null);
        this.forecastDaysMaxTempDiff.setTag(null);
        this.forecastDaysMinTemp.setTag(null);
        this.forecastDaysMinTempDiff.setTag(null);
        this.forecastDaysPrecipAm.setTag(null);
        this.forecastDaysPrecipPm.setTag(null);
        this.forecastDaysS24.setTag(null);
        this.forecastDaysStr.setTag(null);
        this.forecastDaysWeatherIcon.setTag(null);
        this.forecastDaysWeatherTelop.setTag(null);
        this.forecastDaysYoubi.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        setRootTag(root);
        // This sets flag 0x2, so the first executeBindings passes its 0x3 checks even before any
        // view data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not combined with |=, so pending bits are replaced by the
                // single full-rebind bit (flag 1).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. This binding holds no child
            // bindings that would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the variable id used for viewData. Any other id returns false and leaves the
        // binding unchanged.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
            return true;
    }

    /**
     * The field is assigned outside the lock and bit 0x1 is set inside it.
     * notifyPropertyChanged(59) informs listeners on this binding, and requestRebind schedules
     * executeBindings. A null argument is accepted: the next pass clears all texts and hides both
     * AM/PM labels.
     */
    public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count is 0), so no change can mark this
        // binding dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setViewData that arrives during
        // binding then sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData viewData = mViewData;
        int viewDataWeekColor = 0;
        boolean viewDataVisiblePmPercent = false;
        android.graphics.drawable.Drawable viewDataWeatherIconDrawable = null;
        jwa.or.jp.valnoria.model.data.ForecastData4Days.TodayTomorrowEntry viewDataForecastData = null;
        java.lang.String viewDataForecastDataMaxTemp = null;
        java.lang.String viewDataForecastDataSeason24 = null;
        int viewDataVisiblePmPercentViewVISIBLEViewGONE = 0;
        java.lang.String viewDataForecastDataDate = null;
        java.lang.String viewDataForecastDataDeltaMinTemp = null;
        int viewDataVisibleAmPercentViewVISIBLEViewGONE = 0;
        java.lang.String viewDataForecastDataWeatherTelop = null;
        java.lang.String viewDataForecastDataPrecipitationPm = null;
        boolean viewDataVisibleAmPercent = false;
        java.lang.String viewDataForecastDataTodayTomorrowText = null;
        java.lang.String viewDataForecastDataDayOfWeek = null;
        java.lang.String viewDataForecastDataDeltaMaxTemp = null;
        java.lang.String viewDataForecastDataPrecipitationAm = null;
        java.lang.String viewDataForecastDataMinTemp = null;

        // 0x3 covers flag 0 (viewData replaced) and flag 1 (invalidateAll). Either one makes every
        // value below be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null viewData the defaults remain: a null icon, a null entry, weekColor 0,
                // and both visibility flags false.
                if (viewData != null) {
                    // read viewData.weatherIconDrawable
                    viewDataWeatherIconDrawable = viewData.getWeatherIconDrawable();
                    // read viewData.forecastData
                    viewDataForecastData = viewData.getForecastData();
                    // read viewData.visibleAmPercent
                    viewDataVisibleAmPercent = viewData.isVisibleAmPercent();
                    // read viewData.weekColor
                    viewDataWeekColor = viewData.getWeekColor();
                    // read viewData.visiblePmPercent
                    viewDataVisiblePmPercent = viewData.isVisiblePmPercent();
                }
            // Bits 0x8/0x4 record which branch of the AM visibility choice was taken, and
            // 0x20/0x10 below do the same for PM. They are set only in the local copy, never in
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataVisibleAmPercent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataVisiblePmPercent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // If forecastData is null, all eleven strings stay null and setText below clears
                // those TextViews.
                if (viewDataForecastData != null) {
                    // read viewData.forecastData.weatherTelop
                    viewDataForecastDataWeatherTelop = viewDataForecastData.getWeatherTelop();
                    // read viewData.forecastData.dayOfWeek
                    viewDataForecastDataDayOfWeek = viewDataForecastData.getDayOfWeek();
                    // read viewData.forecastData.deltaMaxTemp
                    viewDataForecastDataDeltaMaxTemp = viewDataForecastData.getDeltaMaxTemp();
                    // read viewData.forecastData.deltaMinTemp
                    viewDataForecastDataDeltaMinTemp = viewDataForecastData.getDeltaMinTemp();
                    // read viewData.forecastData.maxTemp
                    viewDataForecastDataMaxTemp = viewDataForecastData.getMaxTemp();
                    // read viewData.forecastData.minTemp
                    viewDataForecastDataMinTemp = viewDataForecastData.getMinTemp();
                    // read viewData.forecastData.date
                    viewDataForecastDataDate = viewDataForecastData.getDate();
                    // read viewData.forecastData.precipitationPm
                    viewDataForecastDataPrecipitationPm = viewDataForecastData.getPrecipitationPm();
                    // read viewData.forecastData.season24
                    viewDataForecastDataSeason24 = viewDataForecastData.getSeason24();
                    // read viewData.forecastData.precipitationAm
                    viewDataForecastDataPrecipitationAm = viewDataForecastData.getPrecipitationAm();
                    // read viewData.forecastData.todayTomorrowText
                    viewDataForecastDataTodayTomorrowText = viewDataForecastData.getTodayTomorrowText();
                }


                // read viewData.visibleAmPercent ? View.VISIBLE : View.GONE
                viewDataVisibleAmPercentViewVISIBLEViewGONE = ((viewDataVisibleAmPercent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewData.visiblePmPercent ? View.VISIBLE : View.GONE
                viewDataVisiblePmPercentViewVISIBLEViewGONE = ((viewDataVisiblePmPercent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One mask gates every view write, so all twelve fields are rewritten together whenever
        // viewData changes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysDate, viewDataForecastDataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysMaxTemp, viewDataForecastDataMaxTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysMaxTempDiff, viewDataForecastDataDeltaMaxTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysMinTemp, viewDataForecastDataMinTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysMinTempDiff, viewDataForecastDataDeltaMinTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysPrecipAm, viewDataForecastDataPrecipitationAm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysPrecipPm, viewDataForecastDataPrecipitationPm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysS24, viewDataForecastDataSeason24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysStr, viewDataForecastDataTodayTomorrowText);
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.forecastDaysWeatherIcon, viewDataWeatherIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysWeatherTelop, viewDataForecastDataWeatherTelop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDaysYoubi, viewDataForecastDataDayOfWeek);
            // A weekColor of 0 (the default when viewData is null) is the ARGB value 0x00000000,
            // which makes the weekday text fully transparent.
            this.forecastDaysYoubi.setTextColor(viewDataWeekColor);
            // These labels use GONE rather than INVISIBLE when hidden. For example,
            // visibleAmPercent = false gives View.GONE, so the AM label takes no space in the
            // layout.
            this.textView21.setVisibility(viewDataVisibleAmPercentViewVISIBLEViewGONE);
            this.textView22.setVisibility(viewDataVisiblePmPercentViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
        flag 2 (0x4L): viewData.visibleAmPercent ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewData.visibleAmPercent ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewData.visiblePmPercent ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewData.visiblePmPercent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
