/*
 * Declares the typed handle for the one-day widget item layout: one public final field per exposed
 * view, set once by the protected constructor, plus static factories. The inflate overloads build
 * the view tree from R.layout.widget_item_one_day, and bind attaches to a view that already
 * exists. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call into ViewDataBinding.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;

@SuppressWarnings("unchecked")
public abstract class WidgetItemOneDayBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout widgetBase;
    @NonNull
    public final TextView widgetDate1;
    @NonNull
    public final TextView widgetDebugTextView;
    @NonNull
    public final TextView widgetMaxT1;
    @NonNull
    public final TextView widgetMinT1;
    @NonNull
    public final TextView widgetName;
    @NonNull
    public final TextView widgetPDay1;
    @NonNull
    public final ImageView widgetWh1;

    /**
     * Parameters come in name order, not layout order, so a subclass must pass each view in the
     * matching position. Views of the same type can be swapped without any error. _localFieldCount
     * tells ViewDataBinding how many observable fields to track.
     */
    protected WidgetItemOneDayBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout widgetBase, TextView widgetDate1, TextView widgetDebugTextView, TextView widgetMaxT1, TextView widgetMinT1, TextView widgetName, TextView widgetPDay1, ImageView widgetWh1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetBase = widgetBase;
        this.widgetDate1 = widgetDate1;
        this.widgetDebugTextView = widgetDebugTextView;
        this.widgetMaxT1 = widgetMaxT1;
        this.widgetMinT1 = widgetMinT1;
        this.widgetName = widgetName;
        this.widgetPDay1 = widgetPDay1;
        this.widgetWh1 = widgetWh1;
    }

    @NonNull
    public static WidgetItemOneDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetItemOneDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here decides which view tree is built, so every inflate path yields
        // the one-day layout.
        return ViewDataBinding.<WidgetItemOneDayBinding>inflateInternal(inflater, R.layout.widget_item_one_day, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetItemOneDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetItemOneDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root view is left unattached.
        return ViewDataBinding.<WidgetItemOneDayBinding>inflateInternal(inflater, R.layout.widget_item_one_day, null, false, component);
    }

    public static WidgetItemOneDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetItemOneDayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from widget_item_one_day, the layout id handed to
        // the library here.
        return (WidgetItemOneDayBinding)bind(component, view, R.layout.widget_item_one_day);
    }
}
