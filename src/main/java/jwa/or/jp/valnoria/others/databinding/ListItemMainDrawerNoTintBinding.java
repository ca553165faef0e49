/*
 * Declares the views and bindable variables shared by every binding of the
 * list_item_main_drawer_no_tint layout and offers factory methods to inflate or bind it. Getters
 * return the stored variables, and the abstract setters leave it to a subclass to store a value
 * and refresh the views. Each inflate and bind overload without a component passes the default
 * component from DataBindingUtil.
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

public abstract class ListItemMainDrawerNoTintBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ShapeableImageView dotImageView;
  @NonNull
  public final ShapeableImageView imageView4;
  @NonNull
  public final MaterialTextView textView;
  // variables
  @Bindable
  protected View.OnClickListener mClickListener;
  @Bindable
  protected Drawable mIconDrawable;
  @Bindable
  protected Boolean mIsVisibleDot;
  @Bindable
  protected String mLabel;

  /**
   * Views are handed in already found and cast, so the constructor only stores them.
   */
  protected ListItemMainDrawerNoTintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView dotImageView,
      ShapeableImageView imageView4,
      MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotImageView = dotImageView;
    this.imageView4 = imageView4;
    this.textView = textView;
  }

  //getters
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  @Nullable
  public Boolean getIsVisibleDot() {
    return mIsVisibleDot;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  //setters
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  public abstract void setIconDrawable(@Nullable Drawable IconDrawable);

  public abstract void setIsVisibleDot(@Nullable Boolean IsVisibleDot);

  public abstract void setLabel(@Nullable String Label);

  @NonNull
  public static ListItemMainDrawerNoTintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with a parent lets the layout use that parent's layout params; attachToRoot
    // decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerNoTintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ListItemMainDrawerNoTintBinding)ViewDataBinding
        .<ListItemMainDrawerNoTintBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_no_tint, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainDrawerNoTintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerNoTintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemMainDrawerNoTintBinding)ViewDataBinding
        .<ListItemMainDrawerNoTintBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_no_tint, null, false, component);
  }

  @NonNull
  public static ListItemMainDrawerNoTintBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout; the cast in the overload below
    // assumes the view came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainDrawerNoTintBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemMainDrawerNoTintBinding)bind(component, view, R.layout.list_item_main_drawer_no_tint);
  }
}
