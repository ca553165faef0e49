/*
 * Declares the typed handle for the two-day widget item layout. It has public final fields for the
 * day1 and day2 rows, their days container, the root RelativeLayout, the date, wh, maxT, minT and
 * pDay views of both days, and three numbered TextViews. The protected constructor sets every
 * field once. The static inflate and bind factories create or attach a binding for
 * R.layout.widget_item_two_day, and the overloads without a component fill in DataBindingUtil's
 * default.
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

@SuppressWarnings("unchecked")
public abstract class WidgetItemTwoDayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout day1;
    @NonNull
    public final LinearLayout day2;
    @NonNull
    public final LinearLayout days;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final RelativeLayout widgetBase;
    @NonNull
    public final TextView widgetDate1;
    @NonNull
    public final TextView widgetDate2;
    @NonNull
    public final TextView widgetMaxT1;
    @NonNull
    public final TextView widgetMaxT2;
    @NonNull
    public final TextView widgetMinT1;
    @NonNull
    public final TextView widgetMinT2;
    @NonNull
    public final TextView widgetName;
    @NonNull
    public final TextView widgetPDay1;
    @NonNull
    public final TextView widgetPDay2;
    @NonNull
    public final ImageView widgetWh1;
    @NonNull
    public final ImageView widgetWh2;

    /**
     * Parameters are in name order, which is why textView10 comes before textView8. The subclass
     * must supply views in exactly this order, because same-typed views can be swapped without any
     * error.
     */
    protected WidgetItemTwoDayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout day1, LinearLayout day2, LinearLayout days, TextView textView10, TextView textView8, TextView textView9, RelativeLayout widgetBase, TextView widgetDate1, TextView widgetDate2, TextView widgetMaxT1, TextView widgetMaxT2, TextView widgetMinT1, TextView widgetMinT2, TextView widgetName, TextView widgetPDay1, TextView widgetPDay2, ImageView widgetWh1, ImageView widgetWh2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.day1 = day1;
        this.day2 = day2;
        this.days = days;
        this.textView10 = textView10;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.widgetBase = widgetBase;
        this.widgetDate1 = widgetDate1;
        this.widgetDate2 = widgetDate2;
        this.widgetMaxT1 = widgetMaxT1;
        this.widgetMaxT2 = widgetMaxT2;
        this.widgetMinT1 = widgetMinT1;
        this.widgetMinT2 = widgetMinT2;
        this.widgetName = widgetName;
        this.widgetPDay1 = widgetPDay1;
        this.widgetPDay2 = widgetPDay2;
        this.widgetWh1 = widgetWh1;
        this.widgetWh2 = widgetWh2;
    }

    @NonNull
    public static WidgetItemTwoDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetItemTwoDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetItemTwoDayBinding>inflateInternal(inflater, R.layout.widget_item_two_day, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetItemTwoDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetItemTwoDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the root view unattached.
        return ViewDataBinding.<WidgetItemTwoDayBinding>inflateInternal(inflater, R.layout.widget_item_two_day, null, false, component);
    }

    public static WidgetItemTwoDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetItemTwoDayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from widget_item_two_day.
        return (WidgetItemTwoDayBinding)bind(component, view, R.layout.widget_item_two_day);
    }
}
