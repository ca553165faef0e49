/*
 * Declares the binding type for the forecast prefecture selection layout, with an
 * EpoxyRecyclerView and a bindable PrefViewModel. Its static inflate and bind factories each end
 * in either inflateInternal or bind with
 * R.layout.fragment_settings_notification_forecast_select_pref. The plain overloads fill in
 * DataBindingUtil's default component. A subclass decides how setViewModel applies the view model.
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

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.PrefViewModel;

public abstract class FragmentSettingsNotificationForecastSelectPrefBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view and final afterwards.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Returned by getViewModel; it stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected PrefViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentSettingsNotificationForecastSelectPrefBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EpoxyRecyclerView epoxyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  public abstract void setViewModel(@Nullable PrefViewModel viewModel);

  @Nullable
  public PrefViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; with a null root nothing is
   * attached.
   */
  @NonNull
  public static FragmentSettingsNotificationForecastSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationForecastSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsNotificationForecastSelectPrefBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_forecast_select_pref, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static FragmentSettingsNotificationForecastSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationForecastSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsNotificationForecastSelectPrefBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_forecast_select_pref, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentSettingsNotificationForecastSelectPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsNotificationForecastSelectPrefBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingsNotificationForecastSelectPrefBinding)bind(component, view, R.layout.fragment_settings_notification_forecast_select_pref);
  }
}
