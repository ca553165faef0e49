/*
 * Declares the view references for a future-hours forecast row: day or time, forecast and wind
 * icons, temperature, precipitation, probability of precipitation, humidity and wind speed. It
 * also holds the bound FutureItemViewDataImpl and offers static factories that inflate or bind the
 * list_item_forecast_hours_future layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, passing either an explicit component or
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the views through the constructor
 * and implements setViewData.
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

public abstract class ListItemForecastHoursFutureBinding extends ViewDataBinding {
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
   * Held here so that getViewData can return it. It is written by setViewData in the subclass and
   * may be null.
   */
  @Bindable
  protected HoursForecastViewModel.FutureItemViewDataImpl mViewData;

  /**
   * Each view field is final and assigned exactly once here. _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected ListItemForecastHoursFutureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dayOrTimeTextView, ImageView forecastImageView,
      TextView humidityTextView, TextView precipitationTextView, TextView probPrecipitationTextView,
      TextView temperatureTextView, ImageView windVectorImageView, TextView windVelocityTextView) {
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

  /**
   * The implementation stores the value in mViewData, marks it dirty and schedules a rebind rather
   * than updating the views at once.
   */
  public abstract void setViewData(HoursForecastViewModel.FutureItemViewDataImpl viewData);

  public HoursForecastViewModel.FutureItemViewDataImpl getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemForecastHoursFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemForecastHoursFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines which binding object is created for the inflated views.
    return ViewDataBinding.<ListItemForecastHoursFutureBinding>inflateInternal(inflater, R.layout.list_item_forecast_hours_future, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemForecastHoursFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemForecastHoursFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the inflated row has no parent, so the
    // caller has to attach it somewhere, for example as a list item view.
    return ViewDataBinding.<ListItemForecastHoursFutureBinding>inflateInternal(inflater, R.layout.list_item_forecast_hours_future, null, false, component);
  }

  public static ListItemForecastHoursFutureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemForecastHoursFutureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used for a view already inflated from this layout: the base bind resolves its binding and
    // the cast narrows it to this type.
    return (ListItemForecastHoursFutureBinding)bind(component, view, R.layout.list_item_forecast_hours_future);
  }
}
