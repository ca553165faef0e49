/*
 * Gives callers typed access to the switch and text view of the
 * list_item_settings_notification_forecast_timing layout, plus two bindable values: a title string
 * and a MutableLiveData<Boolean> for the switch state. Both setters are abstract, so the concrete
 * subclass decides how the values reach the views and how a toggle is written back. The getters
 * return the last stored values. The inflate and bind factories all resolve to that one layout
 * resource.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.R;

public abstract class ListItemSettingsNotificationForecastTimingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial morningSwitchView;

  @NonNull
  public final MaterialTextView morningTextView;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected MutableLiveData<Boolean> mSwitchLive;

  /**
   * Both view references are final, so the subclass must resolve the switch and text view before
   * calling this constructor.
   */
  protected ListItemSettingsNotificationForecastTimingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial morningSwitchView, MaterialTextView morningTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.morningSwitchView = morningSwitchView;
    this.morningTextView = morningTextView;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setSwitchLive(@Nullable MutableLiveData<Boolean> switchLive);

  @Nullable
  public MutableLiveData<Boolean> getSwitchLive() {
    return mSwitchLive;
  }

  @NonNull
  public static ListItemSettingsNotificationForecastTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates, so both overloads behave the same
    // apart from that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the timing row under root and attaches it only when attachToRoot is true.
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
    // A null parent and false give a detached view that the caller attaches itself.
    return ViewDataBinding.<ListItemSettingsNotificationForecastTimingBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_timing, null, false, component);
  }

  public static ListItemSettingsNotificationForecastTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsNotificationForecastTimingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from list_item_settings_notification_forecast_timing, because the result of
    // the superclass bind is cast to this type.
    return (ListItemSettingsNotificationForecastTimingBinding)bind(component, view, R.layout.list_item_settings_notification_forecast_timing);
  }
}
