/*
 * Gives typed access to the grid_item_warn_empty layout and exposes its single MaterialTextView as
 * emptyTextView. The static inflate and bind factories resolve to ViewDataBinding.inflateInternal
 * or bind with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so both routes behave alike.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

@SuppressWarnings("unused")
public abstract class GridItemWarnEmptyBinding extends ViewDataBinding {
  /**
   * Fixed at construction and never reassigned; this class has no bindable variables, so callers
   * write to the view directly to change its text.
   */
  @NonNull
  public final MaterialTextView emptyTextView;

  protected GridItemWarnEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView emptyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
  }

  @NonNull
  public static GridItemWarnEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemWarnEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GridItemWarnEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.grid_item_warn_empty, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemWarnEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemWarnEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root is left unattached and gets no
    // layout parameters from a parent.
    return (GridItemWarnEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.grid_item_warn_empty, null, false, component);
  }

  public static GridItemWarnEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemWarnEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridItemWarnEmptyBinding)bind(component, view, R.layout.grid_item_warn_empty);
  }
}
