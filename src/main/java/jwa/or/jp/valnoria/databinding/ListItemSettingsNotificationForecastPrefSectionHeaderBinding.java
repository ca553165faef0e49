/*
 * Gives callers typed access to the root and the title view of the
 * list_item_settings_notification_forecast_pref_section_header layout, plus one bindable title
 * string. setTitleText is abstract, so the concrete subclass decides how the string reaches the
 * view. getTitleText returns the last stored value, which is null before any set. Each factory
 * without a component argument delegates to its overload with
 * DataBindingUtil.getDefaultComponent().
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListItemSettingsNotificationForecastPrefSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the header text written by the subclass setter; it may be null, and the subclass shows
   * null as an empty title.
   */
  @Bindable
  protected String mTitleText;

  /**
   * Both view references are final, so the subclass must pass in views already found in the
   * inflated root.
   */
  protected ListItemSettingsNotificationForecastPrefSectionHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout constraintLayout,
      TextView titleTextView) {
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
    // Forwards with the default binding component, so the result matches the four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the header layout under root and attaches it only when attachToRoot is true.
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
    // Inflating with no parent and false leaves the header detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ListItemSettingsNotificationForecastPrefSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_pref_section_header, null, false, component);
  }

  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsNotificationForecastPrefSectionHeaderBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast requires view to come from the section header layout.
    return (ListItemSettingsNotificationForecastPrefSectionHeaderBinding)bind(component, view, R.layout.list_item_settings_notification_forecast_pref_section_header);
  }
}
