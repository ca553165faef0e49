/*
 * Declares the typed binding for a drawer row with a dot image, an icon image and a label text
 * view, plus four bindable inputs: an icon drawable, a label string, a click listener and a
 * Boolean for the dot. The getters return the stored fields directly, while every setter is
 * abstract, so the subclass decides how a change reaches the views. All the static inflate and
 * bind overloads target R.layout.list_item_main_drawer_no_tint. Those without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take one.
 */
package jwa.or.jp.valnoria.databinding;

import android.graphics.drawable.Drawable;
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

public abstract class ListItemMainDrawerNoTintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotImageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView;

  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected String mLabel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getIsVisibleDot returns it
   * without unboxing.
   */
  @Bindable
  protected Boolean mIsVisibleDot;

  /**
   * The three view arguments are kept as public final fields; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ListItemMainDrawerNoTintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dotImageView, ImageView imageView4, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotImageView = dotImageView;
    this.imageView4 = imageView4;
    this.textView = textView;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Boolean getIsVisibleDot() {
    return mIsVisibleDot;
  }

  public abstract void setIsVisibleDot(@Nullable Boolean isVisibleDot);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ListItemMainDrawerNoTintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerNoTintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMainDrawerNoTintBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_no_tint, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainDrawerNoTintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerNoTintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent (null root, attachToRoot false); the caller attaches getRoot()
    // itself.
    return ViewDataBinding.<ListItemMainDrawerNoTintBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_no_tint, null, false, component);
  }

  @NonNull
  public static ListItemMainDrawerNoTintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerNoTintBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view under this layout id to this type.
    return (ListItemMainDrawerNoTintBinding)bind(component, view, R.layout.list_item_main_drawer_no_tint);
  }
}
