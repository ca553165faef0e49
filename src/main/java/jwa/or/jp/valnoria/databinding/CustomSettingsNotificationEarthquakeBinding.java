/*
 * Declares the binding for the custom_settings_notification_earthquake layout. It holds the switch
 * and the card view that frames it, plus a bindable MutableLiveData<Boolean> for the switch state.
 * Its static inflate and bind methods return the concrete binding for that layout. The abstract
 * setter is implemented by CustomSettingsNotificationEarthquakeBindingImpl.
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

public abstract class CustomSettingsNotificationEarthquakeBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat rainCloudSwitchView;

  @NonNull
  public final MaterialCardView rootCardView;

  /**
   * Observed by the concrete binding; a null LiveData, or a null value inside it, leaves the
   * switch unchecked.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  protected CustomSettingsNotificationEarthquakeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat rainCloudSwitchView, MaterialCardView rootCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rainCloudSwitchView = rainCloudSwitchView;
    this.rootCardView = rootCardView;
  }

  /**
   * Implementations register the LiveData for observation and schedule a rebind.
   */
  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> switchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static CustomSettingsNotificationEarthquakeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationEarthquakeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CustomSettingsNotificationEarthquakeBinding)inflateInternal(inflater, R.layout.custom_settings_notification_earthquake, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static CustomSettingsNotificationEarthquakeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsNotificationEarthquakeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CustomSettingsNotificationEarthquakeBinding)inflateInternal(inflater, R.layout.custom_settings_notification_earthquake, null, false, component);
  }

  /**
   * Binds a view that has already been inflated; it must be the root view of this layout.
   */
  public static CustomSettingsNotificationEarthquakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSettingsNotificationEarthquakeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomSettingsNotificationEarthquakeBinding)bind(component, view, R.layout.custom_settings_notification_earthquake);
  }
}
