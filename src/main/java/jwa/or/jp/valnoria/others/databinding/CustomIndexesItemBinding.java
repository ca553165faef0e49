/*
 * Gives typed access to the four views of custom_indexes_item and holds one bindable IndexViewData
 * that decides what those views show. The inflate and bind overloads create or wrap the layout's
 * view tree, forwarding to DataBindingUtil.getDefaultComponent() when no component is given. The
 * subclass implements setIndexViewData to store the value in mIndexViewData and schedule a rebind,
 * and getIndexViewData reads that same field back.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.model.data.IndexViewData;

public abstract class CustomIndexesItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayoutCompat indexItemInnerLayout;

  @NonNull
  public final FrameLayout indexItemRootView;

  @NonNull
  public final MaterialTextView label;

  /**
   * Null until setIndexViewData runs, and written only through that setter.
   */
  @Bindable
  protected IndexViewData mIndexViewData;

  /**
   * The four views are positional; the subclass passes the tree's top view as indexItemRootView.
   */
  protected CustomIndexesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon, LinearLayoutCompat indexItemInnerLayout,
      FrameLayout indexItemRootView, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.indexItemInnerLayout = indexItemInnerLayout;
    this.indexItemRootView = indexItemRootView;
    this.label = label;
  }

  /**
   * root may be null only when attachToRoot is false, since attaching needs a parent.
   */
  @NonNull
  public static CustomIndexesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomIndexesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomIndexesItemBinding>inflateInternal(inflater, R.layout.custom_indexes_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomIndexesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomIndexesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomIndexesItemBinding>inflateInternal(inflater, R.layout.custom_indexes_item, null, false, component);
  }

  public static CustomIndexesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomIndexesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomIndexesItemBinding)bind(component, view, R.layout.custom_indexes_item);
  }

  /**
   * The subclass stores the value and marks it dirty; the views update on the next bind pass, not
   * during this call.
   */
  public abstract void setIndexViewData(@Nullable IndexViewData indexViewData);

  /**
   * Returns the same reference that was last set, or null if none was.
   */
  @Nullable
  public IndexViewData getIndexViewData() {
    return mIndexViewData;
  }
}
