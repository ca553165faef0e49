/*
 * Gives typed access to the one TextView of the grid_item_alert layout, plus a bindable String
 * that GridItemAlertBindingImpl writes into that view. The factories without a component argument
 * fill in DataBindingUtil's default component and defer to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.grid_item_alert. setText is left to the
 * subclass. getText returns the last value stored, or null if none was set.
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

public abstract class GridItemAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView warnSpecialWarn1;

  /**
   * Protected so the subclass's setText can assign it before it is shown in warnSpecialWarn1.
   */
  @Bindable
  protected String mText;

  /**
   * The text view reference is final and set only here.
   */
  protected GridItemAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static GridItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params, and attachToRoot decides whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemAlertBinding>inflateInternal(inflater, R.layout.grid_item_alert, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view with no parent layout params.
    return ViewDataBinding.<GridItemAlertBinding>inflateInternal(inflater, R.layout.grid_item_alert, null, false, component);
  }

  public static GridItemAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from grid_item_alert.
    return (GridItemAlertBinding)bind(component, view, R.layout.grid_item_alert);
  }
}
