/*
 * Declares the binding for the main drawer list item layout, which shows an icon image, a dot
 * image and a text label. Five bindable variables drive it: a click listener, an icon drawable, an
 * icon tint, a dot visibility flag and the label. Each getter returns its stored field, while the
 * matching setter is left abstract for the implementing subclass. Every inflate and bind helper
 * targets R.layout.list_item_main_drawer, and the short overloads pass the default DataBindingUtil
 * component.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

public abstract class ListItemMainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView dotImageView;

  @NonNull
  public final ShapeableImageView imageView4;

  @NonNull
  public final MaterialTextView textView;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Drawable mIconDrawable;

  /**
   * Boxed, so unlike an int it can be left null; the same holds for mIsVisibleDot.
   */
  @Bindable
  protected Integer mIconTint;

  @Bindable
  protected Boolean mIsVisibleDot;

  @Bindable
  protected String mLabel;

  /**
   * The view fields are final, so these references are fixed for the binding's lifetime.
   */
  protected ListItemMainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView dotImageView, ShapeableImageView imageView4, MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotImageView = dotImageView;
    this.imageView4 = imageView4;
    this.textView = textView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setIconTint(@Nullable Integer iconTint);

  @Nullable
  public Integer getIconTint() {
    return mIconTint;
  }

  public abstract void setIsVisibleDot(@Nullable Boolean isVisibleDot);

  @Nullable
  public Boolean getIsVisibleDot() {
    return mIsVisibleDot;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ListItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the view take layout parameters from the parent
    // without being added to it.
    return ViewDataBinding.<ListItemMainDrawerBinding>inflateInternal(inflater, R.layout.list_item_main_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ListItemMainDrawerBinding>inflateInternal(inflater, R.layout.list_item_main_drawer, null, false, component);
  }

  @NonNull
  public static ListItemMainDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Use on a view that already exists from this layout rather than inflating a new one.
    return (ListItemMainDrawerBinding)bind(component, view, R.layout.list_item_main_drawer);
  }
}
