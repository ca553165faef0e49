/*
 * Declares the views and the single bindable label of the list_item_main_drawer_section layout and
 * provides factory methods that inflate it or bind an existing view. The getter returns the stored
 * label, and the abstract setter leaves storing and refreshing to a subclass. Overloads without a
 * component use the default component from DataBindingUtil.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

public abstract class ListItemMainDrawerSectionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final MaterialTextView titleTextView;
  @NonNull
  public final View view2;
  // variables
  @Bindable
  protected String mLabel;

  protected ListItemMainDrawerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      MaterialTextView titleTextView, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.view2 = view2;
  }

  //getters
  @Nullable
  public String getLabel() {
    return mLabel;
  }

  //setters
  public abstract void setLabel(@Nullable String Label);

  @NonNull
  public static ListItemMainDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the layout can take that parent's layout params; attachToRoot chooses whether
    // the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ListItemMainDrawerSectionBinding)ViewDataBinding
        .<ListItemMainDrawerSectionBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainDrawerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemMainDrawerSectionBinding)ViewDataBinding
        .<ListItemMainDrawerSectionBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_section, null, false, component);
  }

  @NonNull
  public static ListItemMainDrawerSectionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemMainDrawerSectionBinding)bind(component, view, R.layout.list_item_main_drawer_section);
  }
}
