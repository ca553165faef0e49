/*
 * Gives typed access to the registered-indexes list layout: an add button, a recycler view, a
 * label and a bindable view-model slot. The constructor only stores views that a concrete subclass
 * has already located; that subclass also implements setViewModel, while getViewModel returns the
 * shared protected field. The static factories either inflate
 * fragment_settings_indexes_registered_list or attach to a view already inflated from it, and the
 * forms without a component argument forward to the deprecated forms with the default binding
 * component.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.indexes.register.RegisteredIndexesListViewModel;

public abstract class FragmentSettingsIndexesRegisteredListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView registeredIndexesLabel;

  @Bindable
  protected RegisteredIndexesListViewModel mViewModel;

  /**
   * Views arrive already located; the local field count is passed on for the subclass's observed
   * values.
   */
  protected FragmentSettingsIndexesRegisteredListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addButton, RecyclerView recyclerView,
      MaterialTextView registeredIndexesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.registeredIndexesLabel = registeredIndexesLabel;
  }

  /**
   * Implementations decide whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RegisteredIndexesListViewModel viewModel);

  @Nullable
  public RegisteredIndexesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsIndexesRegisteredListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsIndexesRegisteredListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is handed to the binding as its binding component.
    return ViewDataBinding.<FragmentSettingsIndexesRegisteredListBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes_registered_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsIndexesRegisteredListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsIndexesRegisteredListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsIndexesRegisteredListBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes_registered_list, null, false, component);
  }

  public static FragmentSettingsIndexesRegisteredListBinding bind(@NonNull View view) {
    // Same as the deprecated overload called with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsIndexesRegisteredListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout; the base lookup result is cast to this
    // binding type.
    return (FragmentSettingsIndexesRegisteredListBinding)bind(component, view, R.layout.fragment_settings_indexes_registered_list);
  }
}
