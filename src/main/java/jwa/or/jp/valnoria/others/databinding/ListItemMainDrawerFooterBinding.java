/*
 * Abstract binding for the drawer footer row. Its static inflate and bind methods create or attach
 * a binding for list_item_main_drawer_footer through ViewDataBinding, which returns the generated
 * concrete binding. The layout declares no views or variables, so only the root view can be
 * reached.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;

public abstract class ListItemMainDrawerFooterBinding extends ViewDataBinding {

    @NonNull
    public static ListItemMainDrawerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so binding adapters registered through
        // DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemMainDrawerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMainDrawerFooterBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_footer, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemMainDrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemMainDrawerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not resolved against a container
        // and the view stays detached.
        return ViewDataBinding.<ListItemMainDrawerFooterBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_footer, null, false, component);
    }
    public static ListItemMainDrawerFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemMainDrawerFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the cast holds only if the runtime maps this
        // layout id to this binding type.
        return (ListItemMainDrawerFooterBinding)bind(component, view, R.layout.list_item_main_drawer_footer);
    }

    /**
     * Passes the count of observable local fields through to ViewDataBinding; the footer's
     * concrete binding passes 0.
     */
    protected ListItemMainDrawerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
