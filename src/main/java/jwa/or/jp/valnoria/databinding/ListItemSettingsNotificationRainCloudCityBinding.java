/*
 * Gives callers typed access to the arrow image and title view of the
 * list_item_settings_notification_rain_cloud_city layout, plus two bindable values: a click
 * listener and an item of CityViewModel.ItemViewData. The setters are abstract, so a concrete
 * subclass decides how each value reaches the views. The getters return the last stored values,
 * which are null before any set. Each static inflate and bind method resolves to that one layout
 * resource, and each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent().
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
import jwa.or.jp.valnoria.contents.settings.notification.raincloud.CityViewModel;

public abstract class ListItemSettingsNotificationRainCloudCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The listener the subclass setter stored; null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The row data the subclass shows in the views; null until setViewData is called.
   */
  @Bindable
  protected CityViewModel.ItemViewData mViewData;

  /**
   * Both view references are final, so a subclass must find them in the inflated root before
   * calling this constructor.
   */
  protected ListItemSettingsNotificationRainCloudCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView rightImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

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
  public static ListItemSettingsNotificationRainCloudCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so it matches the four-argument overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the city row under root and attaches it only when attachToRoot is true.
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
    // With a null parent and false, the row comes back detached and the caller must add it to a
    // parent.
    return ViewDataBinding.<ListItemSettingsNotificationRainCloudCityBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_rain_cloud_city, null, false, component);
  }

  public static ListItemSettingsNotificationRainCloudCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsNotificationRainCloudCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to have been inflated from
    // list_item_settings_notification_rain_cloud_city.
    return (ListItemSettingsNotificationRainCloudCityBinding)bind(component, view, R.layout.list_item_settings_notification_rain_cloud_city);
  }
}
