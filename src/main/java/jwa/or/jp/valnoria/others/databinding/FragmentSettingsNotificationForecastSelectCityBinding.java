/*
 * Declares the binding type for the forecast city selection layout. It exposes the
 * EpoxyRecyclerView and a bindable CityViewModel, and offers static inflate and bind factories.
 * Each factory ends in either inflateInternal or bind with
 * R.layout.fragment_settings_notification_forecast_select_city, and uses the default
 * DataBindingComponent when the caller passes none. Applying the view model is left to a subclass
 * through the abstract setViewModel.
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
import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.CityViewModel;

public abstract class FragmentSettingsNotificationForecastSelectCityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected CityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, passed on to
   * ViewDataBinding.
   */
  protected FragmentSettingsNotificationForecastSelectCityBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EpoxyRecyclerView epoxyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  public abstract void setViewModel(@Nullable CityViewModel viewModel);

  @Nullable
  public CityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root may be null.
   */
  @NonNull
  public static FragmentSettingsNotificationForecastSelectCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationForecastSelectCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsNotificationForecastSelectCityBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_forecast_select_city, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSettingsNotificationForecastSelectCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsNotificationForecastSelectCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsNotificationForecastSelectCityBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_forecast_select_city, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FragmentSettingsNotificationForecastSelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsNotificationForecastSelectCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingsNotificationForecastSelectCityBinding)bind(component, view, R.layout.fragment_settings_notification_forecast_select_city);
  }
}
