/*
 * Exposes the four views of the custom_indexes_item layout and one bindable IndexViewData variable
 * that drives them. Callers get an instance from the inflate or bind factories, then pass the data
 * to setIndexViewData, which the subclass implements. getIndexViewData returns whatever was last
 * stored in mIndexViewData, which is null until a value is set.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.IndexViewData;

public abstract class CustomIndexesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat indexItemInnerLayout;

  @NonNull
  public final FrameLayout indexItemRootView;

  @NonNull
  public final TextView label;

  @Bindable
  protected IndexViewData mIndexViewData;

  /**
   * The four views arrive already cast by the subclass, and the local field count tells the base
   * class how many observable objects it can track.
   */
  protected CustomIndexesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayoutCompat indexItemInnerLayout, FrameLayout indexItemRootView,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.indexItemInnerLayout = indexItemInnerLayout;
    this.indexItemRootView = indexItemRootView;
    this.label = label;
  }

  /**
   * The subclass shown stores the value, starts observing it in slot 0 and schedules a rebind;
   * null is accepted.
   */
  public abstract void setIndexViewData(@Nullable IndexViewData indexViewData);

  @Nullable
  public IndexViewData getIndexViewData() {
    return mIndexViewData;
  }

  /**
   * root may be null, and in that case attachToRoot has no effect and the tree is returned
   * unattached.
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
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<CustomIndexesItemBinding>inflateInternal(inflater, R.layout.custom_indexes_item, null, false, component);
  }

  public static CustomIndexesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomIndexesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_indexes_item tree, and the cast narrows the base-class
    // result.
    return (CustomIndexesItemBinding)bind(component, view, R.layout.custom_indexes_item);
  }
}
