/*
 * Holds the views of the custom_forecast_hours layout and the HoursForecastViewModel bound to it.
 * Callers get instances through the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding and return the concrete subclass. The view fields are public, final, and set
 * once by the constructor. mViewModel is left for the subclass's setViewModel to write.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel;

/**
 * The subclass implements setViewModel and the binding passes. This class fixes the public view
 * fields and the factory entry points.
 */
public abstract class CustomForecastHoursBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView indexRecyclerView;

  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView mainRecyclerView;

  @NonNull
  public final View separateLine;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final ImageView indexUpImage;

  @NonNull
  public final ImageView indexDownImage;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns null until that has been
   * called.
   */
  @Bindable
  protected HoursForecastViewModel mViewModel;

  /**
   * Parameters come in alphabetical order, not field order. The subclass must pass its casts in
   * exactly this order, or views would land in the wrong fields.
   */
  protected CustomForecastHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, TextView debugTextView, Guideline guideline, ImageView indexDownImage, 
      EpoxyRecyclerView indexRecyclerView, ImageView indexUpImage, EpoxyRecyclerView mainRecyclerView,
      View separateLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.debugTextView = debugTextView;
    this.guideline = guideline;
    this.indexDownImage = indexDownImage;
    this.indexRecyclerView = indexRecyclerView;
    this.indexUpImage = indexUpImage;
    this.mainRecyclerView = mainRecyclerView;
    this.separateLine = separateLine;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the debug text
   * updates on the next pass.
   */
  public abstract void setViewModel(@Nullable HoursForecastViewModel viewModel);

  @Nullable
  public HoursForecastViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomForecastHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomForecastHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_forecast_hours under root. attachToRoot decides whether the new view is
    // added to root or only given root's layout parameters.
    return ViewDataBinding.<CustomForecastHoursBinding>inflateInternal(inflater, R.layout.custom_forecast_hours, root, attachToRoot, component);
  }

  @NonNull
  public static CustomForecastHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomForecastHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return ViewDataBinding.<CustomForecastHoursBinding>inflateInternal(inflater, R.layout.custom_forecast_hours, null, false, component);
  }

  @NonNull
  public static CustomForecastHoursBinding bind(@NonNull View view) {
    // Wraps a view already inflated from custom_forecast_hours instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomForecastHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the custom_forecast_hours layout. A view from any other
    // layout yields a binding of another type.
    return (CustomForecastHoursBinding)bind(component, view, R.layout.custom_forecast_hours);
  }
}
