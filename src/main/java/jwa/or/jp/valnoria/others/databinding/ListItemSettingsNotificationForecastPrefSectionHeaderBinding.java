/*
 * Binds a Pref section-header list row to one nullable title string and exposes the row's
 * ConstraintLayout and MaterialTextView as final fields. Instances come from the static inflate
 * overloads, which load R.layout.list_item_settings_notification_forecast_pref_section_header, or
 * from bind on a view already inflated from that layout. Each overload without a component hands
 * DataBindingUtil's default component to the deprecated overload that takes one. setTitleText is
 * abstract, so the concrete subclass stores the title and updates the view; getTitleText returns
 * whatever was last stored.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

public abstract class ListItemSettingsNotificationForecastPrefSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  @Bindable
  protected String mTitleText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it watches; the two views
   * are kept exactly as passed in.
   */
  protected ListItemSettingsNotificationForecastPrefSectionHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout constraintLayout,
      MaterialTextView titleTextView) {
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
  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the header into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new view.
    return ViewDataBinding.<ListItemSettingsNotificationForecastPrefSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_pref_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the header unattached, so the caller must add it
    // to a parent itself.
    return ViewDataBinding.<ListItemSettingsNotificationForecastPrefSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_pref_section_header, null, false, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this header layout.
    return (ListItemSettingsNotificationForecastPrefSectionHeaderBinding)bind(component, view, R.layout.list_item_settings_notification_forecast_pref_section_header);
  }
}
