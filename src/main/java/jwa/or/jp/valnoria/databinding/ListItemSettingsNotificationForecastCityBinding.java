/*
 * Declares the typed binding for a city row in the notification forecast settings. It exposes the
 * row's trailing image and title views and holds two bindable inputs: a click listener and a city
 * item view-data object. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with the list_item_settings_notification_forecast_city layout.
 * ListItemSettingsNotificationForecastCityBindingImpl implements the abstract setters and pushes
 * the inputs into the views.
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
import jwa.or.jp.valnoria.contents.settings.notification.forecast.city.CityViewModel;

/**
 * The row's root layout is not exposed here; only the implementation keeps a reference to it.
 */
public abstract class ListItemSettingsNotificationForecastCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The implementation attaches this to the row's root layout, so a click anywhere on the row
   * reaches it; null clears the handler.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Provides the title, taken from the item's point data, and the checked state that decides
   * whether rightImageView is visible.
   */
  @Bindable
  protected CityViewModel.ItemViewData mViewData;

  protected ListItemSettingsNotificationForecastCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView rightImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Setting only records the listener and requests a rebind; the root view gets it on the next
   * executeBindings pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewData(@Nullable CityViewModel.ItemViewData viewData);

  @Nullable
  public CityViewModel.ItemViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemSettingsNotificationForecastCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers only choose the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsNotificationForecastCityBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_city, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller is responsible for adding the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsNotificationForecastCityBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_city, null, false, component);
  }

  public static ListItemSettingsNotificationForecastCityBinding bind(@NonNull View view) {
    // Binds an already inflated row; the cast in the two-argument form expects a view from the
    // forecast city layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsNotificationForecastCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemSettingsNotificationForecastCityBinding)bind(component, view, R.layout.list_item_settings_notification_forecast_city);
  }
}
