/*
 * Declares the rain-cloud prefecture list row: an icon image, a ConstraintLayout named
 * rightArrowRoot and a title, plus bindable clickListener and viewData of type
 * PrefViewModel.ViewData.Item. Every inflate and bind overload resolves to the
 * list_item_settings_notification_rain_cloud_pref layout. The two abstract setters are for a
 * subclass, and the getters only return what those setters last stored.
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
import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.PrefViewModel;

public abstract class ListItemSettingsNotificationRainCloudPrefBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView iconImageView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rightArrowRoot;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleTextView;
  @Bindable
  protected android.view.View.OnClickListener mClickListener;
  @Bindable
  protected PrefViewModel.ViewData.Item mViewData;
  /**
   * The views arrive already mapped from the inflated layout and are kept in final public fields,
   * so callers can reach them directly.
   */
  protected ListItemSettingsNotificationRainCloudPrefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.imageview.ShapeableImageView iconImageView,
      androidx.constraintlayout.widget.ConstraintLayout rightArrowRoot,
      com.google.android.material.textview.MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.rightArrowRoot = rightArrowRoot;
    this.titleTextView = titleTextView;
  }
  /**
   * Abstract so that the subclass can both store the listener and schedule a rebind of the views
   * that use it.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
  /**
   * Takes the nested Item type, not the outer ViewData, so each row binds one entry.
   */
  public abstract void setViewData(@Nullable PrefViewModel.ViewData.Item viewData);
  @Nullable
  public PrefViewModel.ViewData.Item getViewData() {
    return mViewData;
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the row is added to root right away; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ListItemSettingsNotificationRainCloudPrefBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_rain_cloud_pref, root, attachToRoot, component);
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudPrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ListItemSettingsNotificationRainCloudPrefBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_rain_cloud_pref, null, false, component);
  }
  @NonNull
  public static ListItemSettingsNotificationRainCloudPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationRainCloudPrefBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (ListItemSettingsNotificationRainCloudPrefBinding)bind(component, view, R.layout.list_item_settings_notification_rain_cloud_pref);
  }
}
