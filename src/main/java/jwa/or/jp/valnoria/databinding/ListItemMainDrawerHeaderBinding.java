/*
 * Declares the typed binding for the drawer header layout: two public view references (an image
 * and a version text view) and a bindable version string whose setter is left abstract. All the
 * static inflate and bind overloads end in the ViewDataBinding helpers with
 * R.layout.list_item_main_drawer_header, so each returns a binding for that layout only. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the ones that take it.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListItemMainDrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView versionTextView;

  @Bindable
  protected String mVersionText;

  protected ListItemMainDrawerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3, TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.versionTextView = versionTextView;
  }

  @Nullable
  public String getVersionText() {
    return mVersionText;
  }

  public abstract void setVersionText(@Nullable String versionText);

  @NonNull
  public static ListItemMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMainDrawerHeaderBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent (null root, attachToRoot false) the view is inflated detached, so the caller
    // must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ListItemMainDrawerHeaderBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_header, null, false, component);
  }

  @NonNull
  public static ListItemMainDrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the binding found for that layout id is cast to
    // this type.
    return (ListItemMainDrawerHeaderBinding)bind(component, view, R.layout.list_item_main_drawer_header);
  }
}
