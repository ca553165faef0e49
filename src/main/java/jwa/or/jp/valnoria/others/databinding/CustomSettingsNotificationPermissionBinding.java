/*
 * Holds the notification permission card's button and card for layout
 * custom_settings_notification_permission, with one bindable input: a StateFlow boolean for the
 * permission state. The inflate and bind methods go through ViewDataBinding with that layout id
 * and return the concrete subclass. That subclass implements setPermissionStateFlow and decides
 * how the flow affects the views. getPermissionStateFlow returns the last value stored.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jwa.or.jp.valnoria.others.R;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class CustomSettingsNotificationPermissionBinding extends ViewDataBinding {
  /**
   * The subclass passes in the views it mapped and the number of observable inputs it tracks.
   */
  protected CustomSettingsNotificationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton permissionButton, MaterialCardView rootCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionButton = permissionButton;
    this.rootCardView = rootCardView;
  }

  public final MaterialButton permissionButton;

  public final MaterialCardView rootCardView;

  /**
   * Stored by the subclass's setter; null is accepted.
   */
  @Bindable
  protected MutableStateFlow<Boolean> mPermissionStateFlow;

  public abstract void setPermissionStateFlow(
      @Nullable MutableStateFlow<Boolean> permissionStateFlow);

  @Nullable
  public MutableStateFlow<Boolean> getPermissionStateFlow() {
    return mPermissionStateFlow;
  }

  @NonNull
  public static CustomSettingsNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view and parent
    // layout params are not applied.
    return ViewDataBinding.<CustomSettingsNotificationPermissionBinding>inflateInternal(inflater, R.layout.custom_settings_notification_permission, null, false, component);
  }

  @NonNull
  public static CustomSettingsNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the root view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<CustomSettingsNotificationPermissionBinding>inflateInternal(inflater, R.layout.custom_settings_notification_permission, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSettingsNotificationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (CustomSettingsNotificationPermissionBinding)bind(component, view, R.layout.custom_settings_notification_permission);
  }
}
