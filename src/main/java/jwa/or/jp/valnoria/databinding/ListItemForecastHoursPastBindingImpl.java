/*
 * Fills a past-hour forecast row from a PastItemViewDataImpl. The constructor maps the row's nine
 * views from their tags, hands eight to the base class, and calls invalidateAll, which sets the
 * full-refresh flag 0x2 and requests a rebind. setViewData sets flag 0x1 and requests another
 * rebind. executeBindings later takes and clears the flags under the lock and, when either flag is
 * set, reads every value from the view data and its HoursData and writes all eight views. After
 * construction, the flags field is the one piece of state shared by the setters and the binding
 * pass, and it is touched only under this object's lock.
 */
package jwa.or.jp.valnoria.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel;
import jwa.or.jp.valnoria.model.data.ForecastData4Hours;
import jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters;

public class ListItemForecastHoursPastBindingImpl extends ListItemForecastHoursPastBinding  {

    /**
     * With no included layouts and no id table, mapBindings finds the bound views from their tags
     * only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemForecastHoursPastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root LinearLayout and slots 1 to 8 are the row views, cast by
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemForecastHoursPastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots do not follow the parameter order: humidity comes from slot 6 and precipitation
        // from slot 5, so a layout change must keep both sides in step. The 0 means no observable
        // fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            );
        // Replaces the binding tags. Three views keep a style string as their tag, and the rest
        // are cleared to null.
        this.dayOrTimeTextView.setTag("style_title");
        this.forecastImageView.setTag("style_image");
        this.humidityTextView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.precipitationTextView.setTag(null);
        this.probPrecipitationTextView.setTag(null);
        this.temperatureTextView.setTag(null);
        this.windVectorImageView.setTag("style_image");
        this.windVelocityTextView.setTag(null);
        // Marks the root as belonging to this binding, so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first full fill; until executeBindings runs, the views keep the layout's
        // own content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already triggers every write, so the viewData
                // bit is not needed here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first binding pass, and again after any
            // setViewData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 59, viewData, is known. Any other id returns false and leaves the binding
        // unchanged, and a value of another type throws ClassCastException.
        boolean variableSet = true;
            // 59: viewData
            if (59 == variableId) {
                setViewData((HoursForecastViewModel.PastItemViewDataImpl) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewData(@Nullable HoursForecastViewModel.PastItemViewDataImpl ViewData) {
        // The field is assigned outside the lock; the flag set afterwards makes the next pass read
        // the new value.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable viewData property, then asks for a rebind that runs
        // executeBindings later rather than now.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are watched (the field count is 0), so no field change can dirty
        // this row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setViewData that arrives during the
            // writes below sets a fresh flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hoursDataHumidity = null;
        ForecastData4Hours.HoursData hoursData = null;
        String hoursDataTemperature = null;
        String hoursDataHourText = null;
        Drawable viewDataWindIconDrawable = null;
        String hoursDataPrecipitation = null;
        Drawable viewDataForecastIconDrawable = null;
        Drawable viewDataPrecipitationBackgroundColor = null;
        String hoursDataWindSpeed = null;
        String hoursDataPrecipitationProbability = null;
        HoursForecastViewModel.PastItemViewDataImpl viewData = mViewData;

        // Mask 0x3 covers both flags, so a single setViewData and a full invalidation are handled
        // alike. When viewData or its hoursData is null, every local stays null, the texts are
        // cleared and null drawables are passed on.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewData != null) {
                    // read viewData.hoursData
                    hoursData = viewData.getHoursData();
                    // read viewData.windIconDrawable
                    viewDataWindIconDrawable = viewData.getWindIconDrawable();
                    // read viewData.forecastIconDrawable
                    viewDataForecastIconDrawable = viewData.getForecastIconDrawable();
                    // read viewData.precipitationBackgroundColor
                    viewDataPrecipitationBackgroundColor = viewData.getPrecipitationBackgroundColor();
                }

                if (hoursData != null) {
                    // read hours.humidity
                    hoursDataHumidity = hoursData.getHumidity();
                    // read hours.temperature
                    hoursDataTemperature = hoursData.getTemperature();
                    // read hours.hourText
                    hoursDataHourText = hoursData.getHourText();
                    // read hours.precipitation
                    hoursDataPrecipitation = hoursData.getPrecipitation();
                    // read hours.windSpeed
                    hoursDataWindSpeed = hoursData.getWindSpeed();
                    // read hours.precipitationProbability
                    hoursDataPrecipitationProbability = hoursData.getPrecipitationProbability();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dayOrTimeTextView, hoursDataHourText);
            // Images go through the app's own adapter, which receives null when viewData is
            // absent.
            ImageViewDataBindingAdapters.setImageDrawable(this.forecastImageView, viewDataForecastIconDrawable);
            TextViewBindingAdapter.setText(this.humidityTextView, hoursDataHumidity);
            // The precipitation text gets a background drawable from the view data, set before its
            // text.
            ViewBindingAdapter.setBackground(this.precipitationTextView, viewDataPrecipitationBackgroundColor);
            TextViewBindingAdapter.setText(this.precipitationTextView, hoursDataPrecipitation);
            TextViewBindingAdapter.setText(this.probPrecipitationTextView, hoursDataPrecipitationProbability);
            TextViewBindingAdapter.setText(this.temperatureTextView, hoursDataTemperature);
            ImageViewDataBindingAdapters.setImageDrawable(this.windVectorImageView, viewDataWindIconDrawable);
            TextViewBindingAdapter.setText(this.windVelocityTextView, hoursDataWindSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
