/*
 * Typed access to the settings-indexes layout: a batch switch, a label, a recycler view of
 * registered entries, the root linear layout and an included row that is exposed as its own nested
 * binding. Two bindable variables, a click listener for the batch row and the view model, live in
 * protected fields that the concrete subclass writes and reads during its bind passes; the getters
 * here only return them. The static inflate and bind overloads create or attach an instance for
 * the fragment_settings_indexes layout, and the short forms forward to the deprecated forms with
 * the default component.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.indexes.IndexesSettingsViewModel;

public abstract class FragmentSettingsIndexesBinding extends ViewDataBinding {
  /**
   * Nested binding of the included row. The subclass forwards invalidation, pending-binding checks
   * and the lifecycle owner to it, so it never has to be driven on its own.
   */
  @NonNull
  public final ListItemSettingsIndexesTargetPointBinding batchRegistration;

  @NonNull
  public final MaterialSwitch batchSwitch;

  @NonNull
  public final MaterialTextView label2;

  @NonNull
  public final RecyclerView registeredCityRecyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Passed to the included row during a bind pass; a null value is passed through unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListenerForBatchSettingsView;

  /**
   * Read during each bind pass to get both state flows and the batch row's view data.
   */
  @Bindable
  protected IndexesSettingsViewModel mViewModel;

  /**
   * Views arrive already located by the subclass; the constructor only stores them and hands the
   * local field count to the base class.
   */
  protected FragmentSettingsIndexesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemSettingsIndexesTargetPointBinding batchRegistration,
      MaterialSwitch batchSwitch, MaterialTextView label2, RecyclerView registeredCityRecyclerView,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchRegistration = batchRegistration;
    this.batchSwitch = batchSwitch;
    this.label2 = label2;
    this.registeredCityRecyclerView = registeredCityRecyclerView;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the listener and request a rebind so that the new value reaches the
   * included row.
   */
  public abstract void setOnClickListenerForBatchSettingsView(
      @Nullable android.view.View.OnClickListener OnClickListenerForBatchSettingsView);

  @Nullable
  public android.view.View.OnClickListener getOnClickListenerForBatchSettingsView() {
    return mOnClickListenerForBatchSettingsView;
  }

  /**
   * Implementations store the model and request a rebind that re-reads everything derived from it.
   */
  public abstract void setViewModel(@Nullable IndexesSettingsViewModel viewModel);

  @Nullable
  public IndexesSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsIndexesBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsIndexesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentSettingsIndexesBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes, null, false, component);
  }

  public static FragmentSettingsIndexesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsIndexesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout; the base lookup result is cast to this
    // binding type.
    return (FragmentSettingsIndexesBinding)bind(component, view, R.layout.fragment_settings_indexes);
  }
}
