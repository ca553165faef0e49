/*
 * Gives typed access to the single AdManagerAdView in the list_item_forecast_hours_ad layout,
 * through static factories that inflate that layout or attach to a view already inflated from it.
 * The binding declares no variables, so it only locates adView; any setup of that view happens
 * wherever this binding is used.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import jwa.or.jp.valnoria.R;

/**
 * adView is final and set once, so the reference stays valid for the life of the binding.
 */
public abstract class ListItemForecastHoursAdBinding extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView adView;

  /**
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ListItemForecastHoursAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdManagerAdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static ListItemForecastHoursAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemForecastHoursAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_forecast_hours_ad and returns the binding built
    // for it; component may be null.
    return ViewDataBinding.<ListItemForecastHoursAdBinding>inflateInternal(inflater, R.layout.list_item_forecast_hours_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemForecastHoursAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemForecastHoursAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemForecastHoursAdBinding>inflateInternal(inflater, R.layout.list_item_forecast_hours_ad, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.list_item_forecast_hours_ad.
   */
  @NonNull
  public static ListItemForecastHoursAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemForecastHoursAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because that layout id decides which binding bind creates.
    return (ListItemForecastHoursAdBinding)bind(component, view, R.layout.list_item_forecast_hours_ad);
  }
}
