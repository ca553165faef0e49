/*
 * Declares the views and bindable state of one drawer item: a label, an icon drawable, an icon
 * tint, dot visibility and a click listener. The setters are left to a subclass that applies the
 * values to the views. The static inflate and bind overloads all resolve to the
 * list_item_main_drawer layout, and those without a component argument pass DataBindingUtil's
 * default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListItemMainDrawerBinding extends ViewDataBinding {
  /**
   * The views are final and set once by the constructor from the instances the subclass takes out
   * of the inflated layout.
   */
  @NonNull
  public final ImageView dotImageView;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final TextView textView;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected Integer mIconTint;

  @Bindable
  protected Boolean mIsVisibleDot;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ListItemMainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dotImageView, AppCompatImageView imageView4, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotImageView = dotImageView;
    this.imageView4 = imageView4;
    this.textView = textView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than touching the
   * view at once.
   */
  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setIconDrawable(@Nullable Drawable IconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setIconTint(@Nullable Integer IconTint);

  @Nullable
  public Integer getIconTint() {
    return mIconTint;
  }

  public abstract void setIsVisibleDot(@Nullable Boolean IsVisibleDot);

  @Nullable
  public Boolean getIsVisibleDot() {
    return mIsVisibleDot;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true the inflated view is added to root, and root may be null.
   */
  @NonNull
  public static ListItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMainDrawerBinding>inflateInternal(inflater, R.layout.list_item_main_drawer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view.
   */
  @NonNull
  public static ListItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMainDrawerBinding>inflateInternal(inflater, R.layout.list_item_main_drawer, null, false, component);
  }

  /**
   * bind wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ListItemMainDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMainDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMainDrawerBinding)bind(component, view, R.layout.list_item_main_drawer);
  }
}
