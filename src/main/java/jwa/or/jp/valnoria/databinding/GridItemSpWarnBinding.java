/*
 * Gives typed access to the one TextView of the grid_item_sp_warn layout, plus a bindable String
 * for its text. The factories without a component argument supply DataBindingUtil's default
 * component and call the deprecated overloads, which pass R.layout.grid_item_sp_warn to
 * ViewDataBinding.inflateInternal or bind. setText is left to a subclass, and getText returns the
 * value last stored or null. The shape matches GridItemAlertBinding, even down to the field name,
 * but this class is tied to its own layout.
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

public abstract class GridItemSpWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView warnSpecialWarn1;

  /**
   * Protected so a subclass's setText can assign it; null until set.
   */
  @Bindable
  protected String mText;

  /**
   * The text view reference is final and is assigned only here.
   */
  protected GridItemSpWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView warnSpecialWarn1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warnSpecialWarn1 = warnSpecialWarn1;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static GridItemSpWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params, and attachToRoot decides whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSpWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemSpWarnBinding>inflateInternal(inflater, R.layout.grid_item_sp_warn, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemSpWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSpWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<GridItemSpWarnBinding>inflateInternal(inflater, R.layout.grid_item_sp_warn, null, false, component);
  }

  public static GridItemSpWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemSpWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from grid_item_sp_warn.
    return (GridItemSpWarnBinding)bind(component, view, R.layout.grid_item_sp_warn);
  }
}
