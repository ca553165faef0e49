/*
 * Declares the binding for the custom_tab_main layout: public references to its icon and label
 * views, plus the MainViewModel.TabViewData variable that subclasses push into them through
 * setTabViewData. Static inflate and bind methods create an instance or attach one to a view. The
 * overloads without a component argument forward to the ones that take one, using
 * DataBindingUtil's default component.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.forecast.MainViewModel;

public abstract class CustomTabMainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView text1;
    /**
     * Holds the last value handed to setTabViewData; getTabViewData returns it as is, and it is
     * null until one is set.
     */
    @Bindable
    protected MainViewModel.TabViewData mTabViewData;

    protected CustomTabMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , TextView text1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text1 = text1;
    }
    public abstract void setTabViewData(@Nullable MainViewModel.TabViewData viewData);
    @Nullable
    public MainViewModel.TabViewData getTabViewData() {
        return mTabViewData;
    }

    @NonNull
    public static CustomTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CustomTabMainBinding>inflateInternal(inflater, R.layout.custom_tab_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomTabMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<CustomTabMainBinding>inflateInternal(inflater, R.layout.custom_tab_main, null, false, bindingComponent);
    }
    public static CustomTabMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomTabMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view against custom_tab_main and casts the result to this
        // type.
        return (CustomTabMainBinding)bind(bindingComponent, view, R.layout.custom_tab_main);
    }
}
