/*
 * Holds the rain-cloud notice card's switch and card for layout
 * custom_settings_notification_notice, with a single bindable input: a LiveData boolean that
 * mirrors the switch. The inflate and bind variants resolve the layout through ViewDataBinding and
 * return the concrete subclass. That subclass implements setSwitchLive and handles observing and
 * rebinding. getSwitchLive returns whatever was last set.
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

public abstract class CustomSettingsNotificationNoticeBinding extends ViewDataBinding {
  /**
   * The subclass passes in views from its mapped array; the field count is the number of inputs it
   * observes.
   */
  protected CustomSettingsNotificationNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialSwitch rainCloudSwitchView, MaterialCardView rootCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rainCloudSwitchView = rainCloudSwitchView;
    this.rootCardView = rootCardView;
  }

  public final MaterialSwitch rainCloudSwitchView;

  public final MaterialCardView rootCardView;

  /**
   * Null leaves the switch unchecked, and user toggles are then dropped.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> switchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }

  @NonNull
  public static CustomSettingsNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view.
    return ViewDataBinding.<CustomSettingsNotificationNoticeBinding>inflateInternal(inflater, R.layout.custom_settings_notification_notice, null, false, component);
  }

  @NonNull
  public static CustomSettingsNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<CustomSettingsNotificationNoticeBinding>inflateInternal(inflater, R.layout.custom_settings_notification_notice, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSettingsNotificationNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout.
    return (CustomSettingsNotificationNoticeBinding)bind(component, view, R.layout.custom_settings_notification_notice);
  }
}
