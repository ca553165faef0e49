/*
 * Gives typed access to the views of the list_item_forecast_hours_after_11_to_13_days layout and
 * holds two bindable inputs: an After11DaysItemViewDataImpl from HoursForecastViewModel and a
 * click listener. Static factories inflate the layout or attach to a view already inflated from
 * it, passing the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Both
 * inputs change only through abstract setters, so the subclass decides how they reach the views.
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
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel;

/**
 * The five view fields are final and set once in the constructor, so they stay valid for the life
 * of the binding.
 */
public abstract class ListItemForecastHoursAfter11To13DaysBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView accNoticeTextView;

  @NonNull
  public final MaterialTextView accTextView;

  @NonNull
  public final TextView dayOrTimeTextView;

  @NonNull
  public final ImageView forecastImageView;

  @NonNull
  public final TextView noticeTextView;

  /**
   * getViewData reads this field; only the subclass's setViewData writes it, so assigning it
   * directly skips any refresh.
   */
  @Bindable
  protected HoursForecastViewModel.After11DaysItemViewDataImpl mViewData;

  /**
   * Held separately from the view data, so the listener can be set or replaced without setting new
   * view data.
   */
  @Bindable
  protected View.OnClickListener mAfter11ItemClick;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the view arguments go, in
   * order, to the fields of the same name.
   */
  protected ListItemForecastHoursAfter11To13DaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView accNoticeTextView, MaterialTextView accTextView,
      TextView dayOrTimeTextView, ImageView forecastImageView, TextView noticeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accNoticeTextView = accNoticeTextView;
    this.accTextView = accTextView;
    this.dayOrTimeTextView = dayOrTimeTextView;
    this.forecastImageView = forecastImageView;
    this.noticeTextView = noticeTextView;
  }

  /**
   * Left abstract so the implementation can record the change and request a rebind; null is
   * allowed.
   */
  public abstract void setViewData(
      @Nullable HoursForecastViewModel.After11DaysItemViewDataImpl viewData);

  @Nullable
  public HoursForecastViewModel.After11DaysItemViewDataImpl getViewData() {
    return mViewData;
  }

  /**
   * The parameter name differs from the field, but getAfter11ItemClick returns whatever the
   * implementation stores in mAfter11ItemClick.
   */
  public abstract void setAfter11ItemClick(@Nullable View.OnClickListener afterItemClick);

  @Nullable
  public View.OnClickListener getAfter11ItemClick() {
    return mAfter11ItemClick;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * params and the row is not added to it.
   */
  @NonNull
  public static ListItemForecastHoursAfter11To13DaysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemForecastHoursAfter11To13DaysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_forecast_hours_after_11_to_13_days and returns
    // the binding built for it; component may be null.
    return ViewDataBinding.<ListItemForecastHoursAfter11To13DaysBinding>inflateInternal(inflater, R.layout.list_item_forecast_hours_after_11_to_13_days, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemForecastHoursAfter11To13DaysBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemForecastHoursAfter11To13DaysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemForecastHoursAfter11To13DaysBinding>inflateInternal(inflater, R.layout.list_item_forecast_hours_after_11_to_13_days, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.list_item_forecast_hours_after_11_to_13_days.
   */
  @NonNull
  public static ListItemForecastHoursAfter11To13DaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemForecastHoursAfter11To13DaysBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because that layout id decides which binding bind creates.
    return (ListItemForecastHoursAfter11To13DaysBinding)bind(component, view, R.layout.list_item_forecast_hours_after_11_to_13_days);
  }
}
