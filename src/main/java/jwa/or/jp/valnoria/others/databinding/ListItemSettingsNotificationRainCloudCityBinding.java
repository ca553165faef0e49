/*
 * Declares the view fields and bindable variables of the rain-cloud city list row, along with the
 * static factories that create a binding for it. Each inflate and bind overload funnels into
 * ViewDataBinding with the list_item_settings_notification_rain_cloud_city layout, which yields
 * the subclass whose setters refresh the views. The getters only return the value last stored by
 * those setters.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.CityViewModel;

public abstract class ListItemSettingsNotificationRainCloudCityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView rightImageView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleTextView;
  /**
   * Written by the subclass setter and read back unchanged by getClickListener.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;
  @Bindable
  protected CityViewModel.ItemViewData mViewData;
  /**
   * _localFieldCount is the number of observable values the subclass watches; the city row passes
   * 0.
   */
  protected ListItemSettingsNotificationRainCloudCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.imageview.ShapeableImageView rightImageView,
      com.google.android.material.textview.MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }
  /**
   * Implemented by the subclass, which stores the listener and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
  public abstract void setViewData(@Nullable CityViewModel.ItemViewData viewData);
  @Nullable
  public CityViewModel.ItemViewData getViewData() {
    return mViewData;
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, which is null when none has been set, and
    // delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<ListItemSettingsNotificationRainCloudCityBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_rain_cloud_city, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and its root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ListItemSettingsNotificationRainCloudCityBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_rain_cloud_city, null, false, component);
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (ListItemSettingsNotificationRainCloudCityBinding)bind(component, view, R.layout.list_item_settings_notification_rain_cloud_city);
  }
}
