/*
 * Defines the base binding for the rain-cloud city selection layout. It holds the layout's
 * EpoxyRecyclerView and a bindable CityViewModel, and offers static inflate and bind entry points.
 * Every inflate overload ends in inflateInternal with
 * R.layout.fragment_settings_notification_rain_cloud_select_city, so the data binding runtime
 * picks the concrete subclass from that id; bind does the same for a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Writing the view model is left abstract, to the subclass that knows which views depend on it.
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
import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.CityViewModel;

public abstract class FragmentSettingsNotificationRainCloudSelectCityBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass mapped to the list id.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Read through getViewModel and written only through the subclass's setViewModel; bindable, so
   * changes can be reported under the viewModel property id.
   */
  @Bindable
  protected CityViewModel mViewModel;

  protected FragmentSettingsNotificationRainCloudSelectCityBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EpoxyRecyclerView epoxyRecyclerView) {
    // _localFieldCount tells the runtime how many observable fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  public abstract void setViewModel(@Nullable CityViewModel viewModel);

  @Nullable
  public CityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsNotificationRainCloudSelectCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsNotificationRainCloudSelectCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; either way the binding's
    // root is the inflated layout view.
    return ViewDataBinding.<FragmentSettingsNotificationRainCloudSelectCityBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_rain_cloud_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsNotificationRainCloudSelectCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsNotificationRainCloudSelectCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so parent layout parameters are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<FragmentSettingsNotificationRainCloudSelectCityBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_rain_cloud_select_city, null, false, component);
  }

  public static FragmentSettingsNotificationRainCloudSelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingsNotificationRainCloudSelectCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from this same layout.
    return (FragmentSettingsNotificationRainCloudSelectCityBinding)bind(component, view, R.layout.fragment_settings_notification_rain_cloud_select_city);
  }
}
