/*
 * Declares the binding for the rain cloud notification card. It exposes the card, its switch and
 * two buttons as fields, plus two bindable inputs: a Boolean LiveData for the switch and a
 * view-data object from the notification settings view model. A subclass implements both setters,
 * and the getters return whatever was last stored, possibly null. Every inflate and bind overload
 * targets the custom_settings_notification_rain_cloud layout, and the shorter ones pass the
 * default binding component.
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

public abstract class CustomSettingsNotificationRainCloudBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat rainCloudSwitchView;

  @NonNull
  public final AppCompatButton rainCloudTargetCityChangeButton;

  @NonNull
  public final AppCompatButton rainCloudTestPushButton;

  @NonNull
  public final MaterialCardView rootCardView;

  /**
   * Written by the subclass's setSwitchLive, which also starts observing it, so its value changes
   * rebind the switch.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  /**
   * Supplies the point text and the enable flag that the subclass applies to the switch and the
   * city change button.
   */
  @Bindable
  protected NotificationSettingsViewModel.RainCloudNotificationViewData mViewData;

  protected CustomSettingsNotificationRainCloudBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat rainCloudSwitchView,
      AppCompatButton rainCloudTargetCityChangeButton, AppCompatButton rainCloudTestPushButton,
      MaterialCardView rootCardView) {
    // The views arrive already cast by the subclass constructor from its mapped slots, so the
    // field order here must match those casts.
    super(_bindingComponent, _root, _localFieldCount);
    this.rainCloudSwitchView = rainCloudSwitchView;
    this.rainCloudTargetCityChangeButton = rainCloudTargetCityChangeButton;
    this.rainCloudTestPushButton = rainCloudTestPushButton;
    this.rootCardView = rootCardView;
  }

  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> SwitchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }

  public abstract void setViewData(@Nullable NotificationSettingsViewModel.RainCloudNotificationViewData ViewData);

  @Nullable
  public NotificationSettingsViewModel.RainCloudNotificationViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static CustomSettingsNotificationRainCloudBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated card is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationRainCloudBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSettingsNotificationRainCloudBinding>inflateInternal(inflater, R.layout.custom_settings_notification_rain_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSettingsNotificationRainCloudBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationRainCloudBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so layout params from a parent are not applied to
    // the card.
    return ViewDataBinding.<CustomSettingsNotificationRainCloudBinding>inflateInternal(inflater, R.layout.custom_settings_notification_rain_cloud, null, false, component);
  }

  public static CustomSettingsNotificationRainCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSettingsNotificationRainCloudBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that was already inflated from this layout instead of inflating a new one.
    return (CustomSettingsNotificationRainCloudBinding)bind(component, view, R.layout.custom_settings_notification_rain_cloud);
  }
}
