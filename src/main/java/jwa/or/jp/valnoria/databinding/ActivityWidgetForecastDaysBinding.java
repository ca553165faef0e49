/*
 * Gives the activity_widget_forecast_days layout a typed binding that exposes its one navigation
 * host container view and a bindable view model slot, while a concrete subclass supplies
 * setViewModel and the rebinding logic. Callers get an instance from the inflate overloads, which
 * build the view tree from the layout, or from bind, which wraps a tree that already exists. Each
 * shorter overload forwards to a longer one with the default binding component.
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
import androidx.fragment.app.FragmentContainerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.widget.forecastdays.settings.ForecastDaysWidgetConfigBaseViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityWidgetForecastDaysBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @Bindable
  protected ForecastDaysWidgetConfigBaseViewModel mViewModel;

  /**
   * The subclass passes the container view in after locating it, so the field is final and
   * non-null for the life of the binding.
   */
  protected ActivityWidgetForecastDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  public abstract void setViewModel(@Nullable ForecastDaysWidgetConfigBaseViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a value.
   */
  @Nullable
  public ForecastDaysWidgetConfigBaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters for the root, and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityWidgetForecastDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetForecastDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetForecastDaysBinding>inflateInternal(inflater, R.layout.activity_widget_forecast_days, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetForecastDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetForecastDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetForecastDaysBinding>inflateInternal(inflater, R.layout.activity_widget_forecast_days, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this same layout, because the cast in the
   * two-argument form fails for a binding of another layout.
   */
  public static ActivityWidgetForecastDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetForecastDaysBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWidgetForecastDaysBinding)bind(component, view, R.layout.activity_widget_forecast_days);
  }
}
