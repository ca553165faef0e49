/*
 * Defines the base binding for the rain-cloud prefecture-list layout: its EpoxyRecyclerView, a
 * bindable PrefViewModel from the raincloud package, and static factories. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_settings_notification_rain_cloud_select_pref,
 * from which the data binding runtime chooses the concrete subclass. bind wraps a view already
 * inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so the subclass decides whether
 * a new model marks anything dirty.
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
import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.PrefViewModel;

public abstract class FragmentSettingsNotificationRainCloudSelectPrefBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found under its mapped id.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Exposed by getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected PrefViewModel mViewModel;

  protected FragmentSettingsNotificationRainCloudSelectPrefBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EpoxyRecyclerView epoxyRecyclerView) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  public abstract void setViewModel(@Nullable PrefViewModel viewModel);

  @Nullable
  public PrefViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsNotificationRainCloudSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsNotificationRainCloudSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters; with true the inflated view
    // is also added to it.
    return ViewDataBinding.<FragmentSettingsNotificationRainCloudSelectPrefBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_rain_cloud_select_pref, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsNotificationRainCloudSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsNotificationRainCloudSelectPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout parameters are applied at inflation.
    return ViewDataBinding.<FragmentSettingsNotificationRainCloudSelectPrefBinding>inflateInternal(inflater, R.layout.fragment_settings_notification_rain_cloud_select_pref, null, false, component);
  }

  public static FragmentSettingsNotificationRainCloudSelectPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingsNotificationRainCloudSelectPrefBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this type, so the view must come from this same layout resource.
    return (FragmentSettingsNotificationRainCloudSelectPrefBinding)bind(component, view, R.layout.fragment_settings_notification_rain_cloud_select_pref);
  }
}
