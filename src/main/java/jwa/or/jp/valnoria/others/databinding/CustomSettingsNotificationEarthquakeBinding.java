/*
 * Gives typed access to a card holding one switch, and holds a bindable MutableLiveData<Boolean>
 * that mirrors the switch state. The inflate and bind overloads create or wrap the
 * custom_settings_notification_earthquake tree, using DataBindingUtil.getDefaultComponent() when
 * no component is given. The subclass implements setSwitchLive, and getSwitchLive returns the same
 * LiveData.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import jwa.or.jp.valnoria.others.R;

public abstract class CustomSettingsNotificationEarthquakeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialSwitch rainCloudSwitchView;

  @NonNull
  public final MaterialCardView rootCardView;

  /**
   * Shared with the caller: the subclass writes the switch state into this LiveData and reads it
   * back to set the switch, so both sides see one value.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  /**
   * The switch comes before the card in the argument list; swapping them fails at compile time
   * because their types differ.
   */
  protected CustomSettingsNotificationEarthquakeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialSwitch rainCloudSwitchView, MaterialCardView rootCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rainCloudSwitchView = rainCloudSwitchView;
    this.rootCardView = rootCardView;
  }

  /**
   * root may be null only when attachToRoot is false.
   */
  @NonNull
  public static CustomSettingsNotificationEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationEarthquakeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSettingsNotificationEarthquakeBinding>inflateInternal(inflater, R.layout.custom_settings_notification_earthquake, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSettingsNotificationEarthquakeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationEarthquakeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomSettingsNotificationEarthquakeBinding>inflateInternal(inflater, R.layout.custom_settings_notification_earthquake, null, false, component);
  }

  public static CustomSettingsNotificationEarthquakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSettingsNotificationEarthquakeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomSettingsNotificationEarthquakeBinding)bind(component, view, R.layout.custom_settings_notification_earthquake);
  }

  /**
   * Replacing the LiveData moves observation to the new object; passing null leaves the switch
   * unchecked on the next bind pass.
   */
  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> switchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }
}
