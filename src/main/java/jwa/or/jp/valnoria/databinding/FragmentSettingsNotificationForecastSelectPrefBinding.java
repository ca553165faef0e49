/*
 * Declares the binding type for the prefecture-selection layout. It exposes that layout's
 * EpoxyRecyclerView, holds a PrefViewModel reference and leaves setViewModel to the implementing
 * subclass. Every static inflate and bind method resolves to the library's inflateInternal or bind
 * with R.layout.fragment_settings_notification_forecast_select_pref. Callers therefore get an
 * instance built for that layout without naming the subclass.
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

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.notification.forecast.city.PrefViewModel;

public abstract class FragmentSettingsNotificationForecastSelectPrefBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @Bindable
  protected PrefViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields may be registered. The
   * recycler view arrives already located by the subclass.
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

  @NonNull
  public static FragmentSettingsNotificationForecastSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component and delegates the actual inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationForecastSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsNotificationForecastSelectPrefBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_forecast_select_pref, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsNotificationForecastSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationForecastSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // It inflates with no parent and attachToRoot false, so the returned root is not attached to
    // any view group.
    return ViewDataBinding.<FragmentSettingsNotificationForecastSelectPrefBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_forecast_select_pref, null, false, component);
  }

  /**
   * This wraps a view that is already inflated instead of inflating one, so the view must come
   * from this layout for the cast to hold.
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
