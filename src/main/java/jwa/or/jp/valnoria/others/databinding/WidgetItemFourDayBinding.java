/*
 * Holds final references to the views of the widget_item_four_day layout and provides static
 * inflate and bind factories that pass that layout id to ViewDataBinding helpers. The plain
 * overloads add DataBindingUtil's default component and call the deprecated overloads, which do
 * the work. Compared with the eight-day binding, it has four day containers and one days container
 * in place of daysUp and daysDown. It still has the eight fields textView11 to textView18. The
 * constructor sets each field exactly once.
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
 * Callers get instances from inflate or bind, which look up the concrete class tied to
 * R.layout.widget_item_four_day. This class shares no type with WidgetItemEightDayBinding except
 * ViewDataBinding, so code that serves both widgets must handle each one separately.
 */
public abstract class WidgetItemFourDayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout day1;

  @NonNull
  public final LinearLayout day2;

  @NonNull
  public final LinearLayout day3;

  @NonNull
  public final LinearLayout day4;

  /**
   * A single container where the eight-day binding has two, daysUp and daysDown.
   */
  @NonNull
  public final LinearLayout days;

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
  public final TextView widgetMaxT1;

  @NonNull
  public final TextView widgetMaxT2;

  @NonNull
  public final TextView widgetMaxT3;

  @NonNull
  public final TextView widgetMaxT4;

  @NonNull
  public final TextView widgetMinT1;

  @NonNull
  public final TextView widgetMinT2;

  @NonNull
  public final TextView widgetMinT3;

  @NonNull
  public final TextView widgetMinT4;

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
  public final ImageView widgetWh1;

  @NonNull
  public final ImageView widgetWh2;

  @NonNull
  public final ImageView widgetWh3;

  @NonNull
  public final ImageView widgetWh4;

  /**
   * The parameters follow the fields' alphabetical order, so a subclass must pass its views in
   * exactly this order. _localFieldCount tells ViewDataBinding how many observable local fields
   * the subclass tracks.
   */
  protected WidgetItemFourDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout day1, LinearLayout day2, LinearLayout day3, LinearLayout day4, LinearLayout days,
      TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16, TextView textView17, TextView textView18,
      RelativeLayout widgetBase, TextView widgetDate1, TextView widgetDate2, TextView widgetDate3,
      TextView widgetDate4, TextView widgetMaxT1, TextView widgetMaxT2, TextView widgetMaxT3,
      TextView widgetMaxT4, TextView widgetMinT1, TextView widgetMinT2, TextView widgetMinT3,
      TextView widgetMinT4, TextView widgetName, TextView widgetPDay1, TextView widgetPDay2,
      TextView widgetPDay3, TextView widgetPDay4, ImageView widgetWh1, ImageView widgetWh2,
      ImageView widgetWh3, ImageView widgetWh4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.days = days;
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
    this.widgetMaxT1 = widgetMaxT1;
    this.widgetMaxT2 = widgetMaxT2;
    this.widgetMaxT3 = widgetMaxT3;
    this.widgetMaxT4 = widgetMaxT4;
    this.widgetMinT1 = widgetMinT1;
    this.widgetMinT2 = widgetMinT2;
    this.widgetMinT3 = widgetMinT3;
    this.widgetMinT4 = widgetMinT4;
    this.widgetName = widgetName;
    this.widgetPDay1 = widgetPDay1;
    this.widgetPDay2 = widgetPDay2;
    this.widgetPDay3 = widgetPDay3;
    this.widgetPDay4 = widgetPDay4;
    this.widgetWh1 = widgetWh1;
    this.widgetWh2 = widgetWh2;
    this.widgetWh3 = widgetWh3;
    this.widgetWh4 = widgetWh4;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static WidgetItemFourDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is for internal use. You should use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WidgetItemFourDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the layout that is inflated and the binding class that comes
    // back.
    return ViewDataBinding.<WidgetItemFourDayBinding>inflateInternal(inflater, R.layout.widget_item_four_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is left detached and gets no layout parameters from
   * a container.
   */
  @NonNull
  public static WidgetItemFourDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is for internal use. You should use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WidgetItemFourDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot keep the result detached.
    return ViewDataBinding.<WidgetItemFourDayBinding>inflateInternal(inflater, R.layout.widget_item_four_day, null, false, component);
  }

  /**
   * view must be the root of a widget_item_four_day layout that is already inflated.
   */
  public static WidgetItemFourDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is for internal use. You should use {@link #bind(View)}
   */
  @Deprecated
  public static WidgetItemFourDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is declared to return ViewDataBinding, so the cast is needed to
    // give callers the typed fields.
    return (WidgetItemFourDayBinding)bind(component, view, R.layout.widget_item_four_day);
  }
}
