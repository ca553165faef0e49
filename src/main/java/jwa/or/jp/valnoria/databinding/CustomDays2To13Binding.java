/*
 * Gives the custom_days_2_to_13 layout a typed binding for a single day row. It keeps final
 * references to twelve of the layout's views plus an AfterNDaysViewData slot, and a concrete
 * subclass implements setViewData and fills those views from the data. Instances come from the
 * inflate overloads, which build the layout, or from bind, which wraps an already inflated tree.
 * Each shorter overload delegates to a longer one with the default binding component.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.AfterNDaysViewData;

@SuppressWarnings("unchecked")
public abstract class CustomDays2To13Binding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateViews;

  @NonNull
  public final ConstraintLayout forecast2To13;

  @NonNull
  public final TextView forecast2To9LeftBracket;

  @NonNull
  public final TextView forecast2To9MaxTemp;

  @NonNull
  public final TextView forecast2To9MinTemp;

  @NonNull
  public final TextView forecast2To9ProbPrecip;

  @NonNull
  public final TextView forecast2To9ProbPrecipPercent;

  @NonNull
  public final TextView forecast2To9RightBracket;

  @NonNull
  public final TextView forecast2To9Youbi;

  @NonNull
  public final LinearLayout tempLinearLayout;

  @NonNull
  public final ImageView weatherIcon;

  @Bindable
  protected AfterNDaysViewData mViewData;

  /**
   * Parameters are assigned strictly by position, so a caller that swaps two TextView arguments
   * still compiles but wires the wrong views. The subclass passes them in this order from its
   * bindings array.
   */
  protected CustomDays2To13Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, LinearLayout dateViews, ConstraintLayout forecast2To13,
      TextView forecast2To9LeftBracket, TextView forecast2To9MaxTemp, TextView forecast2To9MinTemp,
      TextView forecast2To9ProbPrecip, TextView forecast2To9ProbPrecipPercent,
      TextView forecast2To9RightBracket, TextView forecast2To9Youbi,
      LinearLayout tempLinearLayout, ImageView weatherIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.dateViews = dateViews;
    this.forecast2To13 = forecast2To13;
    this.forecast2To9LeftBracket = forecast2To9LeftBracket;
    this.forecast2To9MaxTemp = forecast2To9MaxTemp;
    this.forecast2To9MinTemp = forecast2To9MinTemp;
    this.forecast2To9ProbPrecip = forecast2To9ProbPrecip;
    this.forecast2To9ProbPrecipPercent = forecast2To9ProbPrecipPercent;
    this.forecast2To9RightBracket = forecast2To9RightBracket;
    this.forecast2To9Youbi = forecast2To9Youbi;
    this.tempLinearLayout = tempLinearLayout;
    this.weatherIcon = weatherIcon;
  }

  /**
   * Null is accepted; the subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setViewData(@Nullable AfterNDaysViewData viewData);

  /**
   * Returns the last value given to setViewData, or null before the first call.
   */
  @Nullable
  public AfterNDaysViewData getViewData() {
    return mViewData;
  }

  /**
   * With attachToRoot false the caller must add the returned root to the parent itself; the parent
   * still supplies the root's layout parameters.
   */
  @NonNull
  public static CustomDays2To13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDays2To13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDays2To13Binding>inflateInternal(inflater, R.layout.custom_days_2_to_13, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not resolved until the
   * view is added somewhere.
   */
  @NonNull
  public static CustomDays2To13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDays2To13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomDays2To13Binding>inflateInternal(inflater, R.layout.custom_days_2_to_13, null, false, component);
  }

  /**
   * The view must be the root of a custom_days_2_to_13 tree, because the cast in the two-argument
   * form fails for a binding of another layout.
   */
  public static CustomDays2To13Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDays2To13Binding bind(@NonNull View view, @Nullable Object component) {
    return (CustomDays2To13Binding)bind(component, view, R.layout.custom_days_2_to_13);
  }
}
