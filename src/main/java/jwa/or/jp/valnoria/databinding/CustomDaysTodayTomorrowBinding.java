/*
 * Gives the custom_days_today_tomorrow layout a typed binding that holds final references to
 * twenty-one of its views and a TodayAndTomorrowViewData slot. A concrete subclass implements
 * setViewData to push that data into these views. Callers create it with the inflate overloads,
 * which build the layout, or attach it to an existing tree with bind. The shorter overloads pass
 * the default binding component to the longer ones.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData;

@SuppressWarnings("unchecked")
public abstract class CustomDaysTodayTomorrowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout forecastDays;

  @NonNull
  public final TextView forecastDaysDate;

  @NonNull
  public final TextView forecastDaysLeftBrackets;

  @NonNull
  public final TextView forecastDaysMaxTemp;

  @NonNull
  public final TextView forecastDaysMaxTempDiff;

  @NonNull
  public final TextView forecastDaysMinTemp;

  @NonNull
  public final TextView forecastDaysMinTempDiff;

  @NonNull
  public final TextView forecastDaysPrecipAm;

  @NonNull
  public final TextView forecastDaysPrecipAmIndex;

  @NonNull
  public final TextView forecastDaysPrecipPm;

  @NonNull
  public final TextView forecastDaysPrecipPmIndex;

  @NonNull
  public final TextView forecastDaysPrecipSplitLine;

  @NonNull
  public final TextView forecastDaysRightBrackets;

  @NonNull
  public final TextView forecastDaysS24;

  @NonNull
  public final TextView forecastDaysStr;

  @NonNull
  public final ImageView forecastDaysWeatherIcon;

  @NonNull
  public final TextView forecastDaysWeatherTelop;

  @NonNull
  public final TextView forecastDaysYoubi;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  /**
   * Protected so the subclass's setViewData can assign it; it stays null until first set.
   */
  @Bindable
  protected TodayAndTomorrowViewData mViewData;

  /**
   * All twenty-one views are assigned by position, and most of them are TextView. Passing two
   * arguments in the wrong order therefore compiles and silently binds the wrong widgets, so the
   * argument order must follow the parameter list here.
   */
  protected CustomDaysTodayTomorrowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout forecastDays, TextView forecastDaysDate,
      TextView forecastDaysLeftBrackets, TextView forecastDaysMaxTemp,
      TextView forecastDaysMaxTempDiff, TextView forecastDaysMinTemp,
      TextView forecastDaysMinTempDiff, TextView forecastDaysPrecipAm,
      TextView forecastDaysPrecipAmIndex, TextView forecastDaysPrecipPm,
      TextView forecastDaysPrecipPmIndex, TextView forecastDaysPrecipSplitLine,
      TextView forecastDaysRightBrackets, TextView forecastDaysS24, TextView forecastDaysStr,
      ImageView forecastDaysWeatherIcon, TextView forecastDaysWeatherTelop,
      TextView forecastDaysYoubi, ImageView imageView5, TextView textView21, TextView textView22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastDays = forecastDays;
    this.forecastDaysDate = forecastDaysDate;
    this.forecastDaysLeftBrackets = forecastDaysLeftBrackets;
    this.forecastDaysMaxTemp = forecastDaysMaxTemp;
    this.forecastDaysMaxTempDiff = forecastDaysMaxTempDiff;
    this.forecastDaysMinTemp = forecastDaysMinTemp;
    this.forecastDaysMinTempDiff = forecastDaysMinTempDiff;
    this.forecastDaysPrecipAm = forecastDaysPrecipAm;
    this.forecastDaysPrecipAmIndex = forecastDaysPrecipAmIndex;
    this.forecastDaysPrecipPm = forecastDaysPrecipPm;
    this.forecastDaysPrecipPmIndex = forecastDaysPrecipPmIndex;
    this.forecastDaysPrecipSplitLine = forecastDaysPrecipSplitLine;
    this.forecastDaysRightBrackets = forecastDaysRightBrackets;
    this.forecastDaysS24 = forecastDaysS24;
    this.forecastDaysStr = forecastDaysStr;
    this.forecastDaysWeatherIcon = forecastDaysWeatherIcon;
    this.forecastDaysWeatherTelop = forecastDaysWeatherTelop;
    this.forecastDaysYoubi = forecastDaysYoubi;
    this.imageView5 = imageView5;
    this.textView21 = textView21;
    this.textView22 = textView22;
  }

  /**
   * Null is accepted; this class never reads the value itself, and only getViewData hands it back.
   */
  public abstract void setViewData(@Nullable TodayAndTomorrowViewData viewData);

  /**
   * Returns the last value stored by the subclass's setViewData, or null before any call.
   */
  @Nullable
  public TodayAndTomorrowViewData getViewData() {
    return mViewData;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root straight away; when it is false,
   * root only supplies layout parameters and the caller adds the view later.
   */
  @NonNull
  public static CustomDaysTodayTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDaysTodayTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes unchanged to inflateInternal together with the layout id, so with the
    // default component this overload builds the same tree as the three-argument form.
    return ViewDataBinding.<CustomDaysTodayTomorrowBinding>inflateInternal(inflater, R.layout.custom_days_today_tomorrow, root, attachToRoot, component);
  }

  /**
   * Routes to the two-argument overload, which inflates with a null parent and no attachment, so
   * root layout parameters are dropped until the view is added to a parent.
   */
  @NonNull
  public static CustomDaysTodayTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDaysTodayTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomDaysTodayTomorrowBinding>inflateInternal(inflater, R.layout.custom_days_today_tomorrow, null, false, component);
  }

  /**
   * The view must be the root of an inflated custom_days_today_tomorrow tree, because the cast at
   * the end fails if the binding found for it belongs to another layout.
   */
  public static CustomDaysTodayTomorrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDaysTodayTomorrowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomDaysTodayTomorrowBinding)bind(component, view, R.layout.custom_days_today_tomorrow);
  }
}
