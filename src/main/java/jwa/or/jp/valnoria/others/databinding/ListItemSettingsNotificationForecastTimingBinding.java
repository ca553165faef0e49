/*
 * Declares a binding for a list row that holds a MaterialSwitch and a MaterialTextView, with two
 * bindable variables: a title string and a MutableLiveData of Boolean. Instances come from the
 * static inflate overloads, which load R.layout.list_item_settings_notification_forecast_timing,
 * or from bind on a view already inflated from that layout. The overloads without a component
 * forward DataBindingUtil's default component to the deprecated overloads that take one. Both
 * setters are abstract, so how the title and the live value reach the two views is left to a
 * concrete subclass; the getters return only the last values stored.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

public abstract class ListItemSettingsNotificationForecastTimingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialSwitch morningSwitchView;

  @NonNull
  public final MaterialTextView morningTextView;

  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  @Bindable
  protected String mTitleText;

  /**
   * Stores the switch and text view as passed; _localFieldCount tells ViewDataBinding how many
   * observable fields it watches.
   */
  protected ListItemSettingsNotificationForecastTimingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, MaterialSwitch morningSwitchView,
      MaterialTextView morningTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.morningSwitchView = morningSwitchView;
    this.morningTextView = morningTextView;
  }

  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> switchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @NonNull
  public static ListItemSettingsNotificationForecastTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the row into root, attaching it only when attachToRoot is true, and
    // returns the binding for the new view.
    return ViewDataBinding.<ListItemSettingsNotificationForecastTimingBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_timing, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastTimingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the row detached, so the caller must add it to
    // a parent.
    return ViewDataBinding.<ListItemSettingsNotificationForecastTimingBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_timing, null, false, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastTimingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this timing row layout.
    return (ListItemSettingsNotificationForecastTimingBinding)bind(component, view, R.layout.list_item_settings_notification_forecast_timing);
  }
}
