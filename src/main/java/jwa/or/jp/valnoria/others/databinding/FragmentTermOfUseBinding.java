/*
 * Defines the base binding for the terms-of-use layout, exposing its two answer buttons, the bar
 * behind them, the ConstraintLayout container, the toolbar and the WebView as final fields, plus a
 * bindable TermOfUseViewModel. The static inflate overloads all go through inflateInternal with
 * R.layout.fragment_term_of_use, and bind wraps a view already inflated from that layout;
 * overloads without a component use the default one. The concrete subclass supplies setViewModel
 * and the binding logic, which drives the toolbar's visibility from the model.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.termofuse.TermOfUseViewModel;

public abstract class FragmentTermOfUseBinding extends ViewDataBinding {
  /**
   * The binding attaches no click handling to either button, so whoever holds the binding must set
   * their listeners.
   */
  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final LinearLayout buttonsBackgroundView;

  @NonNull
  public final MaterialButton notAgreeButton;

  /**
   * The container with id term_of_use; it is not the root, which is a separate FrameLayout kept by
   * the subclass.
   */
  @NonNull
  public final ConstraintLayout termOfUse;

  /**
   * Its visibility is the only view property the binding sets from the view model.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Exposed for the caller to load content into; the binding never touches it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Replacing it through setViewModel triggers a rebind that updates the toolbar.
   */
  @Bindable
  protected TermOfUseViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name, not layout order; the subclass takes each
   * from its slot in the bindings array.
   */
  protected FragmentTermOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton agreeButton, LinearLayout buttonsBackgroundView,
      MaterialButton notAgreeButton, ConstraintLayout termOfUse, MaterialToolbar toolBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.buttonsBackgroundView = buttonsBackgroundView;
    this.notAgreeButton = notAgreeButton;
    this.termOfUse = termOfUse;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable TermOfUseViewModel viewModel);

  @Nullable
  public TermOfUseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentTermOfUseBinding>inflateInternal(inflater, R.layout.fragment_term_of_use, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply yet.
    return ViewDataBinding.<FragmentTermOfUseBinding>inflateInternal(inflater, R.layout.fragment_term_of_use, null, false, component);
  }

  public static FragmentTermOfUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermOfUseBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must come from fragment_term_of_use.
    return (FragmentTermOfUseBinding)bind(component, view, R.layout.fragment_term_of_use);
  }
}
