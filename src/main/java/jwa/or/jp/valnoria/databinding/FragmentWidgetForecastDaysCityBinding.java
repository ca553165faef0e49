/*
 * Gives typed access to the EpoxyRecyclerView of the fragment_widget_forecast_days_city layout,
 * with static factories that inflate the layout or bind to a view already inflated from it. The
 * factories without a component argument supply DataBindingUtil's default component and call the
 * deprecated overloads. Those pass R.layout.fragment_widget_forecast_days_city to
 * ViewDataBinding.inflateInternal or bind. No bindable variable is declared, so callers work with
 * the list view directly.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.R;

public abstract class FragmentWidgetForecastDaysCityBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * The recycler view reference is final and is assigned once here from the inflated layout.
   */
  protected FragmentWidgetForecastDaysCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView epoxyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @NonNull
  public static FragmentWidgetForecastDaysCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the new view, and attachToRoot decides whether
    // the view is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetForecastDaysCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWidgetForecastDaysCityBinding>inflateInternal(inflater, R.layout.fragment_widget_forecast_days_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetForecastDaysCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetForecastDaysCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached, so the caller must place it in a
    // parent.
    return ViewDataBinding.<FragmentWidgetForecastDaysCityBinding>inflateInternal(inflater, R.layout.fragment_widget_forecast_days_city, null, false, component);
  }

  public static FragmentWidgetForecastDaysCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetForecastDaysCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_widget_forecast_days_city.
    return (FragmentWidgetForecastDaysCityBinding)bind(component, view, R.layout.fragment_widget_forecast_days_city);
  }
}
