/*
 * Fills one future-hours forecast row from a FutureItemViewDataImpl. It shows the day or time,
 * forecast and wind icons, temperature, precipitation with its own text and background colours,
 * probability of precipitation, humidity and wind speed. The row background depends on whether the
 * item is the current hour. setViewData stores the data, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings then reads every value once and, if
 * either bit was set, writes all nine views together; the view data object is the only input.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ListItemForecastHoursFutureBindingImpl extends ListItemForecastHoursFutureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings finds all nine entries (the root plus eight children)
        // through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemForecastHoursFutureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemForecastHoursFutureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are layout positions: 1 is day or time, 2 the forecast icon, 3 temperature,
        // 4 probability, 5 precipitation, 6 humidity, 7 wind speed and 8 the wind icon. The
        // argument order must match the superclass constructor parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.dayOrTimeTextView.setTag(null);
        this.forecastImageView.setTag(null);
        this.humidityTextView.setTag(null);
        // Index 0 is the LinearLayout row itself. It is kept as a field because its background is
        // bound.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.precipitationTextView.setTag(null);
        this.probPrecipitationTextView.setTag(null);
        this.temperatureTextView.setTag(null);
        this.windVectorImageView.setTag(null);
        this.windVelocityTextView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flags with 0x2, so the first pass binds everything
        // even before any view data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation uses a bit separate from setViewData's 0x1. executeBindings
                // tests 0x3, so either bit triggers the same complete update.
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
        // Any other id returns false and leaves the binding unchanged.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.FutureItemViewDataImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.FutureItemViewDataImpl ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared together under the lock, so bits set by a
            // concurrent setViewData survive for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String afterDataHoursDataHumidity = null;
        android.graphics.drawable.Drawable viewDataHoursPrecipitationBackground = null;
        android.graphics.drawable.Drawable viewDataIcon = null;
        boolean viewDataIsCurrent = false;
        java.lang.String afterDataHoursDataTemperature = null;
        int androidxDatabindingViewDataConvertersConvertColorToDrawableHoursBackground = 0;
        jwa.or.jp.valnoria.model.data.ForecastData4Hours.HoursData afterDataHoursData = null;
        java.lang.String afterDataHoursDataHourText = null;
        android.graphics.drawable.Drawable viewDataWindIcon = null;
        android.graphics.drawable.ColorDrawable viewDataHoursPrecipitationTextColor = null;
        java.lang.String afterDataHoursDataPrecipitationProbability = null;
        int colorIntValueJavaLangObjectNullHoursBackground = 0;
        jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.FutureItemViewDataImpl viewData = mViewData;
        java.lang.String afterDataHoursDataPrecipitation = null;
        java.lang.String afterDataHoursDataWindSpeed = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If viewData is null, every derived value keeps its default: null texts and
                // drawables, isCurrent false and colour 0. The row therefore gets the non-current
                // background.
                if (viewData != null) {
                    // read viewData.isCurrent
                    viewDataIsCurrent = viewData.isCurrent();
                    // read viewData.forecastIconDrawable
                    viewDataIcon = viewData.getForecastIconDrawable();
                    // read viewData.hoursData
                    afterDataHoursData = viewData.getHoursData();
                    // read viewData.precipitationTextColor
                    viewDataHoursPrecipitationTextColor = viewData.getPrecipitationTextColor();
                    // read viewData.windIconDrawable
                    viewDataWindIcon = viewData.getWindIconDrawable();
                    // read viewData.precipitationBackgroundColor
                    viewDataHoursPrecipitationBackground = viewData.getPrecipitationBackgroundColor();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataIsCurrent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // row background: highlighted for the current hour
                androidxDatabindingViewDataConvertersConvertColorToDrawableHoursBackground = getColorFromResource(this.mboundView0, viewDataIsCurrent ? R.color.colorHoursListItemCurrentBackground : R.color.colorHoursListItemBackground);


                // hoursData can be null even when viewData is not. In that case all six texts stay
                // null and their views are cleared.
                if (afterDataHoursData != null) {
                    // read viewData.hoursData.humidity
                    afterDataHoursDataHumidity = afterDataHoursData.getHumidity();
                    // read viewData.hoursData.temperature
                    afterDataHoursDataTemperature = afterDataHoursData.getTemperature();
                    // read viewData.hoursData.hourText
                    afterDataHoursDataHourText = afterDataHoursData.getHourText();
                    // read viewData.hoursData.precipitation
                    afterDataHoursDataPrecipitation = afterDataHoursData.getPrecipitation();
                    // read viewData.hoursData.windSpeed
                    afterDataHoursDataWindSpeed = afterDataHoursData.getWindSpeed();
                    // read viewData.hoursData.precipitationProbability
                    afterDataHoursDataPrecipitationProbability = afterDataHoursData.getPrecipitationProbability();
                }
            // If precipitationTextColor is null, the colour int stays 0, which setTextColor treats
            // as a fully transparent ARGB value.
            if(viewDataHoursPrecipitationTextColor != null) {
                // read viewData.precipitationTextColor.color
                colorIntValueJavaLangObjectNullHoursBackground = viewDataHoursPrecipitationTextColor.getColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayOrTimeTextView, afterDataHoursDataHourText);
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.forecastImageView, viewDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityTextView, afterDataHoursDataHumidity);
            // The colour int resolved from resources is wrapped into a ColorDrawable by
            // convertColorToDrawable before it is set as the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataConvertersConvertColorToDrawableHoursBackground));
            // The background, text colour and text of precipitationTextView are all set in the
            // same pass, so a row rebound to another item never keeps the previous item's styling.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.precipitationTextView, viewDataHoursPrecipitationBackground);
            this.precipitationTextView.setTextColor(colorIntValueJavaLangObjectNullHoursBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.precipitationTextView, afterDataHoursDataPrecipitation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.probPrecipitationTextView, afterDataHoursDataPrecipitationProbability);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureTextView, afterDataHoursDataTemperature);
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.windVectorImageView, viewDataWindIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windVelocityTextView, afterDataHoursDataWindSpeed);
        }
    }
}
