/*
 * Declares the binding for the custom_settings_notification_forecast layout: a card holding an
 * on/off switch and three buttons (forecastTargetChangeCityButton, forecastTargetChangeTimeButton,
 * forecastTestPushButton). It carries two bindable variables, a MutableLiveData<Boolean> for the
 * switch and a NotificationSettingsViewModel.ForecastNotificationViewData, and a concrete subclass
 * implements their abstract setters. The static inflate and bind methods return that subclass for
 * this layout.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel;

public abstract class CustomSettingsNotificationForecastBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat forecastSwitchView;

  @NonNull
  public final AppCompatButton forecastTargetChangeCityButton;

  @NonNull
  public final AppCompatButton forecastTargetChangeTimeButton;

  @NonNull
  public final AppCompatButton forecastTestPushButton;

  @NonNull
  public final MaterialCardView rootCardView;

  /**
   * Returned as it is by getSwitchLive, and null until a value is stored.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  @Bindable
  protected NotificationSettingsViewModel.ForecastNotificationViewData mViewData;

  /**
   * Stores the five views found by the concrete binding; _localFieldCount is the number of
   * observable slots the superclass reserves.
   */
  protected CustomSettingsNotificationForecastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat forecastSwitchView,
      AppCompatButton forecastTargetChangeCityButton,
      AppCompatButton forecastTargetChangeTimeButton, AppCompatButton forecastTestPushButton,
      MaterialCardView rootCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastSwitchView = forecastSwitchView;
    this.forecastTargetChangeCityButton = forecastTargetChangeCityButton;
    this.forecastTargetChangeTimeButton = forecastTargetChangeTimeButton;
    this.forecastTestPushButton = forecastTestPushButton;
    this.rootCardView = rootCardView;
  }

  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> switchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }

  /**
   * Abstract like setSwitchLive; getViewData returns whatever was last stored in mViewData, or
   * null.
   */
  public abstract void setViewData(
      @Nullable NotificationSettingsViewModel.ForecastNotificationViewData viewData);

  @Nullable
  public NotificationSettingsViewModel.ForecastNotificationViewData getViewData() {
    return mViewData;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static CustomSettingsNotificationForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomSettingsNotificationForecastBinding)inflateInternal(inflater, R.layout.custom_settings_notification_forecast, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached.
   */
  @NonNull
  public static CustomSettingsNotificationForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomSettingsNotificationForecastBinding)inflateInternal(inflater, R.layout.custom_settings_notification_forecast, null, false, component);
  }

  /**
   * Binds an already inflated root view of this layout, using the default component.
   */
  public static CustomSettingsNotificationForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSettingsNotificationForecastBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomSettingsNotificationForecastBinding)bind(component, view, R.layout.custom_settings_notification_forecast);
  }
}
