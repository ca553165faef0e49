/*
 * Declares the binding for the notice settings card. It exposes the card and its switch as fields,
 * holds the Boolean LiveData behind the switch, and leaves setSwitchLive to a subclass. Every
 * static inflate and bind method resolves to the custom_settings_notification_notice layout, and
 * the shorter overloads pass the default binding component.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import jwa.or.jp.valnoria.R;

public abstract class CustomSettingsNotificationNoticeBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat rainCloudSwitchView;

  @NonNull
  public final MaterialCardView rootCardView;

  /**
   * Stored by the subclass's setSwitchLive; getSwitchLive returns it and is null until a LiveData
   * is supplied.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  protected CustomSettingsNotificationNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat rainCloudSwitchView, MaterialCardView rootCardView) {
    // _localFieldCount is the number of observable slots the subclass registers; the shown
    // subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.rainCloudSwitchView = rainCloudSwitchView;
    this.rootCardView = rootCardView;
  }

  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> SwitchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }

  @NonNull
  public static CustomSettingsNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component. When attachToRoot is true,
    // the inflated card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSettingsNotificationNoticeBinding>inflateInternal(inflater, R.layout.custom_settings_notification_notice, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSettingsNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached, so layout params from a parent are not
    // applied to the card.
    return ViewDataBinding.<CustomSettingsNotificationNoticeBinding>inflateInternal(inflater, R.layout.custom_settings_notification_notice, null, false, component);
  }

  public static CustomSettingsNotificationNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSettingsNotificationNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that was already inflated from this layout instead of inflating a new one.
    return (CustomSettingsNotificationNoticeBinding)bind(component, view, R.layout.custom_settings_notification_notice);
  }
}
