/*
 * Typed access to the views of one past-hour row in the hourly forecast list, plus the row's bound
 * view data. Callers get an instance through inflate, which builds the row from
 * list_item_forecast_hours_past, or through bind, which attaches to a row that is already
 * inflated. Every overload without a component passes the default component to its
 * component-taking twin. The subclass hands the eight views to the constructor, which stores them
 * in the final fields, and implements setViewData, which pushes the past-item data into them.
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
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel;

/**
 * 過去時刻用の予報リスト行.
 */
public abstract class ListItemForecastHoursPastBinding extends ViewDataBinding {
    /**
     * Row label for the day or hour. Once the constructor has run, each view field is non-null and
     * fixed for the binding's lifetime.
     */
    @NonNull
    public final TextView dayOrTimeTextView;
    @NonNull
    public final ImageView forecastImageView;
    @NonNull
    public final TextView humidityTextView;
    @NonNull
    public final TextView precipitationTextView;
    @NonNull
    public final TextView probPrecipitationTextView;
    @NonNull
    public final TextView temperatureTextView;
    @NonNull
    public final ImageView windVectorImageView;
    @NonNull
    public final TextView windVelocityTextView;
    /**
     * Current past-hour data. It is null until setViewData is called, and getViewData returns it
     * unchanged.
     */
    @Bindable
    protected HoursForecastViewModel.PastItemViewDataImpl mViewData;

    /**
     * Only subclasses call this; the binding component, root view and _localFieldCount go straight
     * to the base class.
     */
    protected ListItemForecastHoursPastBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, TextView dayOrTimeTextView, ImageView forecastImageView,
                                               TextView humidityTextView, TextView precipitationTextView,
                                               TextView probPrecipitationTextView, TextView temperatureTextView,
                                               ImageView windVectorImageView, TextView windVelocityTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayOrTimeTextView = dayOrTimeTextView;
        this.forecastImageView = forecastImageView;
        this.humidityTextView = humidityTextView;
        this.precipitationTextView = precipitationTextView;
        this.probPrecipitationTextView = probPrecipitationTextView;
        this.temperatureTextView = temperatureTextView;
        this.windVectorImageView = windVectorImageView;
        this.windVelocityTextView = windVelocityTextView;
    }

    @Nullable
    public HoursForecastViewModel.PastItemViewDataImpl getViewData() {
        return mViewData;
    }

    /**
     * Implementations store the value, mark it as changed and schedule a rebind; the
     * implementation decides how null is shown.
     */
    public abstract void setViewData(@Nullable HoursForecastViewModel.PastItemViewDataImpl viewData);

    @NonNull
    public static ListItemForecastHoursPastBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component held by DataBindingUtil, so any adapters registered
        // on it apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForecastHoursPastBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflating this layout id yields a binding of this type. root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return (ListItemForecastHoursPastBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.list_item_forecast_hours_past, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemForecastHoursPastBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached row, because the component overload passes a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForecastHoursPastBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return (ListItemForecastHoursPastBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.list_item_forecast_hours_past, null, false, component);
    }

    @NonNull
    public static ListItemForecastHoursPastBinding bind(@NonNull View view) {
        // Meant for a view already inflated from list_item_forecast_hours_past, such as a recycled
        // row; the view must come from that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForecastHoursPastBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // Looks up the binding for the view through the layout id and casts the result the base
        // class returns.
        return (ListItemForecastHoursPastBinding) bind(component, view, R.layout.list_item_forecast_hours_past);
    }
}
