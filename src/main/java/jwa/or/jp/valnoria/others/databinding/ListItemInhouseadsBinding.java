/*
 * Declares the binding for the in-house ad list item layout, exposing its body and title
 * MaterialTextViews, a ShapeableImageView and a FrameLayout, and holding an InHouseAdsViewData as
 * its only variable. The implementing subclass supplies setViewData and the binding logic, while
 * every inflate and bind helper here targets R.layout.list_item_inhouseads.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData;

public abstract class ListItemInhouseadsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView body;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView title;

  @Bindable
  protected InHouseAdsViewData mViewData;

  /**
   * Views arrive already cast from the implementation's mapped array, in the order body,
   * frameLayout, image, title.
   */
  protected ListItemInhouseadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView body, FrameLayout frameLayout, ShapeableImageView image,
      MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.frameLayout = frameLayout;
    this.image = image;
    this.title = title;
  }

  public abstract void setViewData(@Nullable InHouseAdsViewData viewData);

  @Nullable
  public InHouseAdsViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemInhouseadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the form to use since the overloads taking a component
    // are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInhouseadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root still
    // supplies layout parameters.
    return ViewDataBinding.<ListItemInhouseadsBinding>inflateInternal(inflater, R.layout.list_item_inhouseads, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInhouseadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInhouseadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemInhouseadsBinding>inflateInternal(inflater, R.layout.list_item_inhouseads, null, false, component);
  }

  @NonNull
  public static ListItemInhouseadsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_item_inhouseads instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInhouseadsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemInhouseadsBinding)bind(component, view, R.layout.list_item_inhouseads);
  }
}
