/*
 * Declares the typed binding for a drawer section header: a public title text view, a plain View
 * reference named view2, and a bindable label string whose setter is abstract. All the static
 * inflate and bind overloads use R.layout.list_item_main_drawer_section. Those without a component
 * pass DataBindingUtil.getDefaultComponent() to the overload that takes one, and bind casts the
 * binding found for the view to this type.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListItemMainDrawerSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View view2;

  /**
   * getLabel returns this field as stored; it stays null until something assigns it.
   */
  @Bindable
  protected String mLabel;

  protected ListItemMainDrawerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTextView, View view2) {
    // _localFieldCount goes straight to ViewDataBinding; the two views are kept as final fields so
    // callers can reach them directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.view2 = view2;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static ListItemMainDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMainDrawerSectionBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainDrawerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given (null root, attachToRoot false), so the returned root stays detached
    // until the caller adds it.
    return ViewDataBinding.<ListItemMainDrawerSectionBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_section, null, false, component);
  }

  @NonNull
  public static ListItemMainDrawerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemMainDrawerSectionBinding)bind(component, view, R.layout.list_item_main_drawer_section);
  }
}
