/*
 * Exposes the forecast-point search list item: two image views, a title view and the bindable item
 * view data and click listener. Factories hand R.layout.list_item_settings_forecast_point_search
 * to ViewDataBinding's inflateInternal or bind, which return the concrete binding for that layout.
 * The setters are abstract and left to that concrete binding, while the getters return the
 * protected fields it writes.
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
import jwa.or.jp.valnoria.contents.settings.point.search.ForecastPointSearchViewModel;

public abstract class ListItemSettingsForecastPointSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Nullable and written through setViewData; getViewData returns it unchanged.
   */
  @Bindable
  protected ForecastPointSearchViewModel.ItemViewData mViewData;

  /**
   * Stored through setClickListener; getClickListener returns the last value set, which may be
   * null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives the three views already located by the concrete binding and keeps them in final
   * public fields, so they cannot be swapped after construction.
   */
  protected ListItemSettingsForecastPointSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImageView, ImageView rightImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewData(@Nullable ForecastPointSearchViewModel.ItemViewData viewData);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public ForecastPointSearchViewModel.ItemViewData getViewData() {
    return mViewData;
  }

  /**
   * Passing a parent with attachToRoot false lets the row take its layout parameters from that
   * parent without adding it yet.
   */
  @NonNull
  public static ListItemSettingsForecastPointSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; it differs from the overload above only in taking the component explicitly.
   */
  @NonNull
  @Deprecated
  public static ListItemSettingsForecastPointSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsForecastPointSearchBinding>inflateInternal(inflater, R.layout.list_item_settings_forecast_point_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsForecastPointSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the row stays detached until a
   * container adds it.
   */
  @NonNull
  @Deprecated
  public static ListItemSettingsForecastPointSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsForecastPointSearchBinding>inflateInternal(inflater, R.layout.list_item_settings_forecast_point_search, null, false, component);
  }

  /**
   * Wraps an existing view through the default component; the view must come from the search
   * list-item layout for the cast below to succeed.
   */
  public static ListItemSettingsForecastPointSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsForecastPointSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemSettingsForecastPointSearchBinding)bind(component, view, R.layout.list_item_settings_forecast_point_search);
  }
}
