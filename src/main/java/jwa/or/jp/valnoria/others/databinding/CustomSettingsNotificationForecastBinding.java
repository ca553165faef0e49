/*
 * Exposes the forecast notification card's views and three bindable inputs for layout
 * custom_settings_notification_forecast: forecast view data, a LiveData that mirrors the switch,
 * and a StateFlow for the notification permission. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, which returns the concrete
 * subclass. The setters are abstract so that subclass can register observers and schedule a
 * rebind. The getters only return the last value set.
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
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationSettingsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class CustomSettingsNotificationForecastBinding extends ViewDataBinding {
  /**
   * The subclass passes in views taken from its mapped view array, along with the number of
   * observable inputs it tracks in registration slots.
   */
  protected CustomSettingsNotificationForecastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialSwitch forecastSwitchView,
      MaterialButton forecastTargetChangeCityButton, MaterialButton forecastTargetChangeTimeButton,
      MaterialButton forecastTestPushButton, MaterialCardView rootCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastSwitchView = forecastSwitchView;
    this.forecastTargetChangeCityButton = forecastTargetChangeCityButton;
    this.forecastTargetChangeTimeButton = forecastTargetChangeTimeButton;
    this.forecastTestPushButton = forecastTestPushButton;
    this.rootCardView = rootCardView;
  }

  public final MaterialSwitch forecastSwitchView;

  public final MaterialButton forecastTargetChangeCityButton;

  public final MaterialButton forecastTargetChangeTimeButton;

  /**
   * Nothing in the binding drives this button, unlike the other controls, so callers attach its
   * click behaviour themselves.
   */
  public final MaterialButton forecastTestPushButton;

  public final MaterialCardView rootCardView;

  /**
   * Null is accepted. The subclass then shows null texts and disables the switch and both target
   * buttons.
   */
  @Bindable
  protected NotificationSettingsViewModel.ForecastNotificationViewData mViewData;

  /**
   * Two-way: its value sets the switch, and user toggles are written back into it when it is
   * non-null.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  /**
   * True hides the touch-blocking overlay inside the card; false or null shows it.
   */
  @Bindable
  protected MutableStateFlow<Boolean> mPermissionStateFlow;

  public abstract void setViewData(
      @Nullable NotificationSettingsViewModel.ForecastNotificationViewData viewData);

  @Nullable
  public NotificationSettingsViewModel.ForecastNotificationViewData getViewData() {
    return mViewData;
  }

  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> switchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }

  public abstract void setPermissionStateFlow(
      @Nullable MutableStateFlow<Boolean> permissionStateFlow);

  @Nullable
  public MutableStateFlow<Boolean> getPermissionStateFlow() {
    return mPermissionStateFlow;
  }

  @NonNull
  public static CustomSettingsNotificationForecastBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationForecastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so parent layout params are not applied and the caller must add the
    // root view itself.
    return ViewDataBinding.<CustomSettingsNotificationForecastBinding>inflateInternal(inflater, R.layout.custom_settings_notification_forecast, null, false, component);
  }

  @NonNull
  public static CustomSettingsNotificationForecastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationForecastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the root view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<CustomSettingsNotificationForecastBinding>inflateInternal(inflater, R.layout.custom_settings_notification_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSettingsNotificationForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationForecastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (CustomSettingsNotificationForecastBinding)bind(component, view, R.layout.custom_settings_notification_forecast);
  }
}
