/*
 * Declares the section-header row binding: a ConstraintLayout holding one MaterialTextView whose
 * text comes from the bindable titleText. Every static inflate and bind overload resolves to the
 * list_item_settings_notification_rain_cloud_city_section_header layout. setTitleText is left to
 * the subclass, which turns the stored string into the text shown.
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

public abstract class ListItemSettingsNotificationRainCloudCitySectionHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is the layout root itself; the subclass maps it from bindings[0], so it serves as both
   * the row and a bound view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleTextView;
  /**
   * Holds the raw value, possibly null; getTitleText returns it unchanged rather than the "" that
   * the view shows.
   */
  @Bindable
  protected String mTitleText;
  /**
   * The subclass passes 0 as the local field count, since a plain String has nothing to observe.
   */
  protected ListItemSettingsNotificationRainCloudCitySectionHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      com.google.android.material.textview.MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.titleTextView = titleTextView;
  }
  public abstract void setTitleText(@Nullable String titleText);
  @Nullable
  public String getTitleText() {
    return mTitleText;
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudCitySectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so that the overload taking a component does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudCitySectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixed here is what makes the cast result of inflateInternal a header binding.
    return ViewDataBinding.<ListItemSettingsNotificationRainCloudCitySectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_rain_cloud_city_section_header, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudCitySectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudCitySectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the header is returned detached for the caller to
    // place.
    return ViewDataBinding.<ListItemSettingsNotificationRainCloudCitySectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_rain_cloud_city_section_header, null, false, component);
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudCitySectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudCitySectionHeaderBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Casts the result of the library's bind; the view must come from this header layout.
    return (ListItemSettingsNotificationRainCloudCitySectionHeaderBinding)bind(component, view, R.layout.list_item_settings_notification_rain_cloud_city_section_header);
  }
}
