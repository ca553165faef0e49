/*
 * Gives typed access to the views of the fragment_settings_indexes layout and holds a bindable
 * IndexesSettingsViewModel whose setter a subclass implements. Instances come from the inflate
 * overloads, which build the tree from that layout, or from bind, which wraps an existing tree.
 * Both paths end in ViewDataBinding calls keyed by R.layout.fragment_settings_indexes. View fields
 * are final and set once in the constructor, while the model can be replaced through setViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel;

@SuppressWarnings("unused")
public abstract class FragmentSettingsIndexesBinding extends ViewDataBinding {
  /**
   * A nested binding of an included ListItemSettingsIndexesTargetPointBinding layout, so its child
   * views are reached through its own fields rather than as views here.
   */
  @NonNull
  public final ListItemSettingsIndexesTargetPointBinding batchRegistration;

  @NonNull
  public final SwitchMaterial batchSwitch;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RecyclerView registeredCityRecyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; null until a model is set, so
   * callers must handle null.
   */
  @Bindable
  protected IndexesSettingsViewModel mViewModel;

  /**
   * Stores each reference after ViewDataBinding takes the component, root and local field count.
   * Arguments are positional, so callers must keep the exact order: the nested binding, switch,
   * label, recycler view, then root layout.
   */
  protected FragmentSettingsIndexesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemSettingsIndexesTargetPointBinding batchRegistration,
      SwitchMaterial batchSwitch, TextView label2, RecyclerView registeredCityRecyclerView,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchRegistration = batchRegistration;
    this.batchSwitch = batchSwitch;
    this.label2 = label2;
    this.registeredCityRecyclerView = registeredCityRecyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable IndexesSettingsViewModel viewModel);

  @Nullable
  public IndexesSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params, and
   * root may be null.
   */
  @NonNull
  public static FragmentSettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsIndexesBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes, root, attachToRoot, component);
  }

  /**
   * Detached form with no parent, so the returned root view must be added to a container by the
   * caller.
   */
  @NonNull
  public static FragmentSettingsIndexesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsIndexesBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes, null, false, component);
  }

  @NonNull
  public static FragmentSettingsIndexesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing tree; the cast requires view to be the root of a fragment_settings_indexes
   * layout.
   */
  @Deprecated
  public static FragmentSettingsIndexesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingsIndexesBinding)bind(component, view, R.layout.fragment_settings_indexes);
  }
}
