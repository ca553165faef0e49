/*
 * Holds the views of the custom_forecast_share layout together with the DaysForecastViewModel
 * bound to it. Two day rows use CustomDaysTodayTomorrowBinding for today and tomorrow. Eight
 * further rows, days 2 to 9, are CustomDays2To13Binding instances, held as bindings of their own
 * rather than as plain views. The static inflate and bind factories pass the layout id to
 * ViewDataBinding and return the concrete subclass, which implements setViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.forecast.DaysForecastViewModel;

public abstract class CustomForecastShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTimeTextView;

  /**
   * Day rows are whole bindings, so each row's data is set through that binding's own setter, not
   * through this class.
   */
  @NonNull
  public final CustomDays2To13Binding forecastDays2;

  /**
   * Container that holds the rows for days 2 through 9.
   */
  @NonNull
  public final LinearLayout forecastDays2to9daysLinearLayout;

  @NonNull
  public final CustomDays2To13Binding forecastDays3;

  @NonNull
  public final CustomDays2To13Binding forecastDays4;

  @NonNull
  public final CustomDays2To13Binding forecastDays5;

  @NonNull
  public final CustomDays2To13Binding forecastDays6;

  @NonNull
  public final CustomDays2To13Binding forecastDays7;

  @NonNull
  public final CustomDays2To13Binding forecastDays8;

  @NonNull
  public final CustomDays2To13Binding forecastDays9;

  /**
   * Today and tomorrow use the richer row binding, the one that sets text, weather icon, weekday
   * colour and AM/PM visibility.
   */
  @NonNull
  public final CustomDaysTodayTomorrowBinding forecastDaysToday;

  @NonNull
  public final CustomDaysTodayTomorrowBinding forecastDaysTomorrow;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final NestedScrollView rootNestedScrollView;

  @NonNull
  public final FrameLayout shareTitleFrame;

  @NonNull
  public final View tapBlockView;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns null before then.
   */
  @Bindable
  protected DaysForecastViewModel mViewModel;

  /**
   * Parameters follow alphabetical order, so a subclass must pass its casts in exactly this
   * sequence or views and row bindings land in the wrong fields.
   */
  protected CustomForecastShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTimeTextView, CustomDays2To13Binding forecastDays2,
      LinearLayout forecastDays2to9daysLinearLayout, CustomDays2To13Binding forecastDays3,
      CustomDays2To13Binding forecastDays4, CustomDays2To13Binding forecastDays5,
      CustomDays2To13Binding forecastDays6, CustomDays2To13Binding forecastDays7,
      CustomDays2To13Binding forecastDays8, CustomDays2To13Binding forecastDays9,
      CustomDaysTodayTomorrowBinding forecastDaysToday,
      CustomDaysTodayTomorrowBinding forecastDaysTomorrow, ImageView logoImageView,
      ConstraintLayout rootConstraintLayout, NestedScrollView rootNestedScrollView,
      FrameLayout shareTitleFrame, View tapBlockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeTextView = dateTimeTextView;
    this.forecastDays2 = forecastDays2;
    this.forecastDays2to9daysLinearLayout = forecastDays2to9daysLinearLayout;
    this.forecastDays3 = forecastDays3;
    this.forecastDays4 = forecastDays4;
    this.forecastDays5 = forecastDays5;
    this.forecastDays6 = forecastDays6;
    this.forecastDays7 = forecastDays7;
    this.forecastDays8 = forecastDays8;
    this.forecastDays9 = forecastDays9;
    this.forecastDaysToday = forecastDaysToday;
    this.forecastDaysTomorrow = forecastDaysTomorrow;
    this.logoImageView = logoImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.rootNestedScrollView = rootNestedScrollView;
    this.shareTitleFrame = shareTitleFrame;
    this.tapBlockView = tapBlockView;
  }

  /**
   * The subclass implements this to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable DaysForecastViewModel viewModel);

  @Nullable
  public DaysForecastViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomForecastShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomForecastShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_forecast_share under root. attachToRoot decides whether the result is added
    // to root or only given its layout parameters.
    return ViewDataBinding.<CustomForecastShareBinding>inflateInternal(inflater, R.layout.custom_forecast_share, root, attachToRoot, component);
  }

  @NonNull
  public static CustomForecastShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomForecastShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and stays unattached.
    return ViewDataBinding.<CustomForecastShareBinding>inflateInternal(inflater, R.layout.custom_forecast_share, null, false, component);
  }

  @NonNull
  public static CustomForecastShareBinding bind(@NonNull View view) {
    // Wraps an already inflated custom_forecast_share view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomForecastShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from the custom_forecast_share layout.
    return (CustomForecastShareBinding)bind(component, view, R.layout.custom_forecast_share);
  }
}
