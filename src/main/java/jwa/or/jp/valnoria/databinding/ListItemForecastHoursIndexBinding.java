/*
 * Declares the view references for a date index row (accumulation text, date, focus mark and
 * forecast icon) together with its bound HoursIndexViewData. It also provides static factories
 * that inflate or bind list_item_forecast_hours_index. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. setViewData is left to the
 * subclass.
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

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.HoursIndexViewData;

public abstract class ListItemForecastHoursIndexBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView accTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView focusImageView;

  @NonNull
  public final ImageView forecastImageView;

  /**
   * Returned by getViewData. It is written by the subclass's setViewData and may be null.
   */
  @Bindable
  protected HoursIndexViewData mViewData;

  /**
   * Takes the views in the order accTextView, dateTextView, focusImageView, forecastImageView. A
   * caller that passes them in another order would bind values to the wrong views.
   */
  protected ListItemForecastHoursIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView accTextView, TextView dateTextView,
      ImageView focusImageView, ImageView forecastImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accTextView = accTextView;
    this.dateTextView = dateTextView;
    this.focusImageView = focusImageView;
    this.forecastImageView = forecastImageView;
  }

  public abstract void setViewData(HoursIndexViewData viewData);

  public HoursIndexViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemForecastHoursIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemForecastHoursIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding is created; root and attachToRoot are passed on unchanged.
    return ViewDataBinding.<ListItemForecastHoursIndexBinding>inflateInternal(inflater, R.layout.list_item_forecast_hours_index, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemForecastHoursIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemForecastHoursIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the row itself.
    return ViewDataBinding.<ListItemForecastHoursIndexBinding>inflateInternal(inflater, R.layout.list_item_forecast_hours_index, null, false, component);
  }

  public static ListItemForecastHoursIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemForecastHoursIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view that was already inflated from the index layout.
    return (ListItemForecastHoursIndexBinding)bind(component, view, R.layout.list_item_forecast_hours_index);
  }
}
