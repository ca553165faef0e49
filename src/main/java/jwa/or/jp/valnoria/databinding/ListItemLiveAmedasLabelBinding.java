/*
 * Abstract binding for a layout with one text label. It exposes a bindable text value and static
 * helpers that either inflate the list_item_live_amedas_label layout or attach to an existing view
 * of it. The overloads without a component fill in DataBindingUtil's default component and forward
 * to the overloads that take one, which do the actual inflate or bind.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListItemLiveAmedasLabelBinding extends ViewDataBinding {
  /**
   * Read back by getText and assigned by setText in ListItemLiveAmedasLabelBindingImpl, which also
   * schedules a rebind; it is null until a setter assigns it.
   */
  @Bindable
  protected String mText;

  protected ListItemLiveAmedasLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String Text);

  public String getText() {
    return mText;
  }

  @NonNull
  public static ListItemLiveAmedasLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveAmedasLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters,
    // and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ListItemLiveAmedasLabelBinding>inflateInternal(inflater, R.layout.list_item_live_amedas_label, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLiveAmedasLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveAmedasLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ListItemLiveAmedasLabelBinding>inflateInternal(inflater, R.layout.list_item_live_amedas_label, null, false, component);
  }

  public static ListItemLiveAmedasLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLiveAmedasLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the list_item_live_amedas_label layout for this cast to hold.
    return (ListItemLiveAmedasLabelBinding)bind(component, view, R.layout.list_item_live_amedas_label);
  }
}
