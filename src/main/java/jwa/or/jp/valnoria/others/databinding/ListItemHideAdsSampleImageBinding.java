/*
 * Gives typed access to the list_item_hide_ads_sample_image layout, with one ShapeableImageView
 * and a nullable Integer image resource variable. Callers create the binding through inflate or
 * bind and then call the abstract setImageRes. A subclass implements it to store the value and
 * schedule the view update. getImageRes returns the stored field, which is null until set. Every
 * factory targets the same layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

import jwa.or.jp.valnoria.others.R;

@SuppressWarnings("unused")
public abstract class ListItemHideAdsSampleImageBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageView;

  /**
   * Boxed, so it can hold null before any resource is chosen.
   */
  @Bindable
  protected Integer mImageRes;

  protected ListItemHideAdsSampleImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.google.android.material.imageview.ShapeableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Declared abstract so the subclass can also set its dirty bit and request a rebind.
   */
  public abstract void setImageRes(@Nullable Integer imageRes);

  @Nullable
  public Integer getImageRes() {
    return mImageRes;
  }

  @NonNull
  public static ListItemHideAdsSampleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHideAdsSampleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout parameters.
    return (ListItemHideAdsSampleImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_hide_ads_sample_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHideAdsSampleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHideAdsSampleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemHideAdsSampleImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_hide_ads_sample_image, null, false, component);
  }

  public static ListItemHideAdsSampleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHideAdsSampleImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHideAdsSampleImageBinding)bind(component, view, R.layout.list_item_hide_ads_sample_image);
  }
}
