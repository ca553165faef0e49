/*
 * Declares the typed binding for a section header in the forecast city list. It exposes the
 * header's ConstraintLayout and title view and holds a single bindable String for the title. Each
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * list_item_settings_notification_forecast_city_section_header layout.
 * ListItemSettingsNotificationForecastCitySectionHeaderBindingImpl implements setTitleText and
 * writes the value into titleTextView.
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

/**
 * Both views are exposed, but only titleTextView receives a bound value; constraintLayout is a
 * plain reference.
 */
public abstract class ListItemSettingsNotificationForecastCitySectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The implementation shows this as empty text when it is null.
   */
  @Bindable
  protected String mTitleText;

  protected ListItemSettingsNotificationForecastCitySectionHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout constraintLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation marks the title dirty and requests a rebind instead of touching the view
   * immediately.
   */
  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @NonNull
  public static ListItemSettingsNotificationForecastCitySectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers only choose the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastCitySectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsNotificationForecastCitySectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_city_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastCitySectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastCitySectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsNotificationForecastCitySectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_city_section_header, null, false, component);
  }

  public static ListItemSettingsNotificationForecastCitySectionHeaderBinding bind(
      @NonNull View view) {
    // Binds an already inflated header; the cast in the two-argument form expects a view from the
    // section header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsNotificationForecastCitySectionHeaderBinding bind(
      @NonNull View view, @Nullable Object component) {
    return (ListItemSettingsNotificationForecastCitySectionHeaderBinding)bind(component, view, R.layout.list_item_settings_notification_forecast_city_section_header);
  }
}
