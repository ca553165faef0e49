/*
 * Typed access to a help list row: one title view and the HelpItemViewData bound to it. inflate
 * builds the row from list_item_help and bind attaches to an existing one, with overloads that
 * take no component forwarding the default component. The subclass fills the title and routes
 * clicks on the row to the view data.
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
import jwa.or.jp.valnoria.model.data.HelpItemViewData;

public abstract class ListItemHelpBinding extends ViewDataBinding {
  /**
   * The only bound view; the subclass writes the help item's text into it.
   */
  @NonNull
  public final TextView title;

  /**
   * Null until setViewData is called; the subclass reads it again on every click.
   */
  @Bindable
  protected HelpItemViewData mViewData;

  protected ListItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @Nullable
  public HelpItemViewData getViewData() {
    return mViewData;
  }

  public abstract void setViewData(@Nullable HelpItemViewData viewData);

  @NonNull
  public static ListItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The typed generic call needs no cast, and the parent and attach flag act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ListItemHelpBinding>inflateInternal(inflater, R.layout.list_item_help, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached row: the parent is null and the row is not attached.
    return ViewDataBinding.<ListItemHelpBinding>inflateInternal(inflater, R.layout.list_item_help, null, false, component);
  }

  @NonNull
  public static ListItemHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_help.
    return (ListItemHelpBinding)bind(component, view, R.layout.list_item_help);
  }
}
