/*
 * Binds the drawer footer layout, list_item_main_drawer_footer, which has no variables, so the
 * class offers only factories. inflate creates a new view with or without a parent, and bind wraps
 * an existing one. Overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated forms that take one.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListItemMainDrawerFooterBinding extends ViewDataBinding {
  protected ListItemMainDrawerFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes the local field count straight through, since the class adds no views or state of its
    // own.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemMainDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and root may be null.
    return ViewDataBinding.<ListItemMainDrawerFooterBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainDrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached for the caller to place.
    return ViewDataBinding.<ListItemMainDrawerFooterBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_footer, null, false, component);
  }

  @NonNull
  public static ListItemMainDrawerFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this footer layout.
    return (ListItemMainDrawerFooterBinding)bind(component, view, R.layout.list_item_main_drawer_footer);
  }
}
