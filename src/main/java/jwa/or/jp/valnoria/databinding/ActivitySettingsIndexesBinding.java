/*
 * Declares the abstract binding for activity_settings_indexes. It exposes the views: an included
 * target-point row binding, a switch, a label, the registered-city RecyclerView and the root
 * layout. It also holds the bindable view model and offers static factories. The inflate variants
 * inflate R.layout.activity_settings_indexes with or without a parent, using the default or a
 * given component, and bind wraps a view already inflated from that layout. setViewModel is left
 * abstract for a subclass to implement.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel;

public abstract class ActivitySettingsIndexesBinding extends ViewDataBinding {
  @NonNull
  public final ListItemSettingsIndexesTargetPointBinding batchRegistration;

  @NonNull
  public final Switch batchSwitch;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RecyclerView registeredCityRecyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected IndexesSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; the views
   * are stored as handed in.
   */
  protected ActivitySettingsIndexesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemSettingsIndexesTargetPointBinding batchRegistration, Switch batchSwitch, TextView label2,
      RecyclerView registeredCityRecyclerView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchRegistration = batchRegistration;
    this.batchSwitch = batchSwitch;
    this.label2 = label2;
    this.registeredCityRecyclerView = registeredCityRecyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(IndexesSettingsViewModel viewModel);

  public IndexesSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsIndexesBinding>inflateInternal(inflater, R.layout.activity_settings_indexes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsIndexesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is never attached to one.
    return ViewDataBinding.<ActivitySettingsIndexesBinding>inflateInternal(inflater, R.layout.activity_settings_indexes, null, false, component);
  }

  public static ActivitySettingsIndexesBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_settings_indexes layout; the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsIndexesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsIndexesBinding)bind(component, view, R.layout.activity_settings_indexes);
  }
}
