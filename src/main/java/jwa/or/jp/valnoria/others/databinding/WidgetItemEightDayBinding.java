/*
 * Holds final references to the views of the widget_item_eight_day layout and provides static
 * factories that either inflate that layout or bind to a view that is already inflated. The plain
 * inflate and bind overloads add DataBindingUtil's default component and call the deprecated
 * overloads. Those overloads pass R.layout.widget_item_eight_day to ViewDataBinding helpers, and
 * the helpers create the concrete subclass. The constructor sets each field exactly once, so a
 * subclass has to supply every view when it calls super.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;

/**
 * Callers get instances from inflate or bind, which ask the data binding library for the concrete
 * class tied to R.layout.widget_item_eight_day, such as WidgetItemEightDayBindingImpl. Callers
 * should not construct it themselves.
 */
public abstract class WidgetItemEightDayBinding extends ViewDataBinding {
  /**
   * day1 to day8 are separate fields, not an array, so code that handles every day picks each
   * container by name. In WidgetItemEightDayBindingImpl, day1 to day4 come from slots 3, 11, 19
   * and 27, and day5 to day8 from slots 37, 43, 49 and 55.
   */
  @NonNull
  public final LinearLayout day1;

  @NonNull
  public final LinearLayout day2;

  @NonNull
  public final LinearLayout day3;

  @NonNull
  public final LinearLayout day4;

  @NonNull
  public final LinearLayout day5;

  @NonNull
  public final LinearLayout day6;

  @NonNull
  public final LinearLayout day7;

  @NonNull
  public final LinearLayout day8;

  /**
   * daysDown and daysUp are the other two LinearLayout containers. The Impl fills them from slots
   * 36 and 2.
   */
  @NonNull
  public final LinearLayout daysDown;

  @NonNull
  public final LinearLayout daysUp;

  @NonNull
  public final ImageView imageView2;

  /**
   * textView11 to textView18 are eight TextViews with no day number in their names. The Impl fills
   * them from slots 6, 10, 14, 18, 22, 26, 30 and 34.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  /**
   * The layout's root view. The Impl fills it from bindings[0], the slot that mapBindings reserves
   * for the root.
   */
  @NonNull
  public final RelativeLayout widgetBase;

  @NonNull
  public final TextView widgetDate1;

  @NonNull
  public final TextView widgetDate2;

  @NonNull
  public final TextView widgetDate3;

  @NonNull
  public final TextView widgetDate4;

  @NonNull
  public final TextView widgetDate5;

  @NonNull
  public final TextView widgetDate6;

  @NonNull
  public final TextView widgetDate7;

  @NonNull
  public final TextView widgetDate8;

  @NonNull
  public final TextView widgetMaxT1;

  @NonNull
  public final TextView widgetMaxT2;

  @NonNull
  public final TextView widgetMaxT3;

  @NonNull
  public final TextView widgetMaxT4;

  @NonNull
  public final TextView widgetMaxT5;

  @NonNull
  public final TextView widgetMaxT6;

  @NonNull
  public final TextView widgetMaxT7;

  @NonNull
  public final TextView widgetMaxT8;

  @NonNull
  public final TextView widgetMinT1;

  @NonNull
  public final TextView widgetMinT2;

  @NonNull
  public final TextView widgetMinT3;

  @NonNull
  public final TextView widgetMinT4;

  @NonNull
  public final TextView widgetMinT5;

  @NonNull
  public final TextView widgetMinT6;

  @NonNull
  public final TextView widgetMinT7;

  @NonNull
  public final TextView widgetMinT8;

  @NonNull
  public final TextView widgetName;

  @NonNull
  public final TextView widgetPDay1;

  @NonNull
  public final TextView widgetPDay2;

  @NonNull
  public final TextView widgetPDay3;

  @NonNull
  public final TextView widgetPDay4;

  @NonNull
  public final TextView widgetPDay5;

  @NonNull
  public final TextView widgetPDay6;

  @NonNull
  public final TextView widgetPDay7;

  @NonNull
  public final TextView widgetPDay8;

  @NonNull
  public final ImageView widgetWh1;

  @NonNull
  public final ImageView widgetWh2;

  @NonNull
  public final ImageView widgetWh3;

  @NonNull
  public final ImageView widgetWh4;

  @NonNull
  public final ImageView widgetWh5;

  @NonNull
  public final ImageView widgetWh6;

  @NonNull
  public final ImageView widgetWh7;

  @NonNull
  public final ImageView widgetWh8;

  /**
   * The parameters follow the same alphabetical order as the fields. A subclass passes its views
   * by position, so swapping two TextView arguments still compiles but ties each field to the
   * wrong view.
   */
  protected WidgetItemEightDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout day1, LinearLayout day2, LinearLayout day3, LinearLayout day4,
      LinearLayout day5, LinearLayout day6, LinearLayout day7, LinearLayout day8,
      LinearLayout daysDown, LinearLayout daysUp, ImageView imageView2, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, TextView textView15,
      TextView textView16, TextView textView17, TextView textView18, RelativeLayout widgetBase,
      TextView widgetDate1, TextView widgetDate2, TextView widgetDate3, TextView widgetDate4,
      TextView widgetDate5, TextView widgetDate6, TextView widgetDate7, TextView widgetDate8,
      TextView widgetMaxT1, TextView widgetMaxT2, TextView widgetMaxT3, TextView widgetMaxT4,
      TextView widgetMaxT5, TextView widgetMaxT6, TextView widgetMaxT7, TextView widgetMaxT8,
      TextView widgetMinT1, TextView widgetMinT2, TextView widgetMinT3, TextView widgetMinT4,
      TextView widgetMinT5, TextView widgetMinT6, TextView widgetMinT7, TextView widgetMinT8,
      TextView widgetName, TextView widgetPDay1, TextView widgetPDay2, TextView widgetPDay3,
      TextView widgetPDay4, TextView widgetPDay5, TextView widgetPDay6, TextView widgetPDay7,
      TextView widgetPDay8, ImageView widgetWh1, ImageView widgetWh2, ImageView widgetWh3,
      ImageView widgetWh4, ImageView widgetWh5, ImageView widgetWh6, ImageView widgetWh7,
      ImageView widgetWh8) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track. The Impl
    // passes 0, which fits its onFieldChange: that method reacts to nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.day8 = day8;
    this.daysDown = daysDown;
    this.daysUp = daysUp;
    this.imageView2 = imageView2;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.widgetBase = widgetBase;
    this.widgetDate1 = widgetDate1;
    this.widgetDate2 = widgetDate2;
    this.widgetDate3 = widgetDate3;
    this.widgetDate4 = widgetDate4;
    this.widgetDate5 = widgetDate5;
    this.widgetDate6 = widgetDate6;
    this.widgetDate7 = widgetDate7;
    this.widgetDate8 = widgetDate8;
    this.widgetMaxT1 = widgetMaxT1;
    this.widgetMaxT2 = widgetMaxT2;
    this.widgetMaxT3 = widgetMaxT3;
    this.widgetMaxT4 = widgetMaxT4;
    this.widgetMaxT5 = widgetMaxT5;
    this.widgetMaxT6 = widgetMaxT6;
    this.widgetMaxT7 = widgetMaxT7;
    this.widgetMaxT8 = widgetMaxT8;
    this.widgetMinT1 = widgetMinT1;
    this.widgetMinT2 = widgetMinT2;
    this.widgetMinT3 = widgetMinT3;
    this.widgetMinT4 = widgetMinT4;
    this.widgetMinT5 = widgetMinT5;
    this.widgetMinT6 = widgetMinT6;
    this.widgetMinT7 = widgetMinT7;
    this.widgetMinT8 = widgetMinT8;
    this.widgetName = widgetName;
    this.widgetPDay1 = widgetPDay1;
    this.widgetPDay2 = widgetPDay2;
    this.widgetPDay3 = widgetPDay3;
    this.widgetPDay4 = widgetPDay4;
    this.widgetPDay5 = widgetPDay5;
    this.widgetPDay6 = widgetPDay6;
    this.widgetPDay7 = widgetPDay7;
    this.widgetPDay8 = widgetPDay8;
    this.widgetWh1 = widgetWh1;
    this.widgetWh2 = widgetWh2;
    this.widgetWh3 = widgetWh3;
    this.widgetWh4 = widgetWh4;
    this.widgetWh5 = widgetWh5;
    this.widgetWh6 = widgetWh6;
    this.widgetWh7 = widgetWh7;
    this.widgetWh8 = widgetWh8;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload. With attachToRoot
   * true, the inflated layout is added to root. With false, root only supplies layout parameters
   * and may be null.
   */
  @NonNull
  public static WidgetItemEightDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is for internal use. You should use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WidgetItemEightDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.widget_item_eight_day and returns its binding. The
    // explicit type argument only sets the static return type; the layout id decides which binding
    // class is created.
    return ViewDataBinding.<WidgetItemEightDayBinding>inflateInternal(inflater, R.layout.widget_item_eight_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is left detached and gets no layout parameters from
   * a container.
   */
  @NonNull
  public static WidgetItemEightDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is for internal use. You should use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WidgetItemEightDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot keep the result detached. Calling the four-argument
    // overload with the same values gives the same result.
    return ViewDataBinding.<WidgetItemEightDayBinding>inflateInternal(inflater, R.layout.widget_item_eight_day, null, false, component);
  }

  /**
   * view must be the root of a widget_item_eight_day layout that is already inflated, because the
   * layout id passed below chooses how its children are mapped.
   */
  public static WidgetItemEightDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is for internal use. You should use {@link #bind(View)}
   */
  @Deprecated
  public static WidgetItemEightDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind(Object, View, int) is declared to return ViewDataBinding, so the
    // downcast is needed to give callers the typed fields.
    return (WidgetItemEightDayBinding)bind(component, view, R.layout.widget_item_eight_day);
  }
}
