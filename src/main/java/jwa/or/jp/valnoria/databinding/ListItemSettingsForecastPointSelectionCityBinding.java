/*
 * Typed binding for a city-selection list row. It holds a nullable click listener and a
 * CitySelectionViewModel.ItemViewData, plus public references to the row's right image and title
 * text. The setters are abstract; the subclass stores each value and schedules the rebind. Every
 * static inflate and bind overload uses the list_item_settings_forecast_point_selection_city
 * layout and casts the result to this type, and the default DataBindingComponent is used when no
 * component is passed.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.point.city.CitySelectionViewModel;

public abstract class ListItemSettingsForecastPointSelectionCityBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setters; the getters return the last stored value, which may be
     * null.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mClickListener;
    @Nullable
    @Bindable
    protected CitySelectionViewModel.ItemViewData mViewData;

    /**
     * The views come in already located in the inflated layout, and the local field count is
     * passed on unchanged to ViewDataBinding.
     */
    protected ListItemSettingsForecastPointSelectionCityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView  rightImageView, TextView  titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightImageView = rightImageView;
        this.titleTextView = titleTextView;
    }
    /**
     * Implementations must store the listener and request a rebind; getClickListener only reads
     * what was stored.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setViewData(@Nullable CitySelectionViewModel.ItemViewData ViewData);
    @Nullable
    public CitySelectionViewModel.ItemViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static ListItemSettingsForecastPointSelectionCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSettingsForecastPointSelectionCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemSettingsForecastPointSelectionCityBinding)inflateInternal(inflater, R.layout.list_item_settings_forecast_point_selection_city, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemSettingsForecastPointSelectionCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSettingsForecastPointSelectionCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so no parent layout params are applied to the
        // row root.
        return (ListItemSettingsForecastPointSelectionCityBinding)inflateInternal(inflater, R.layout.list_item_settings_forecast_point_selection_city, null, false, component);
    }
    @NonNull
    public static ListItemSettingsForecastPointSelectionCityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from the city row layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSettingsForecastPointSelectionCityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemSettingsForecastPointSelectionCityBinding)bind(component, view, R.layout.list_item_settings_forecast_point_selection_city);
    }
    /**
     * Assigned once in the constructor and never replaced, so callers may keep these references.
     */
    @NonNull
    public final ImageView rightImageView;
    @NonNull
    public final TextView titleTextView;
}
