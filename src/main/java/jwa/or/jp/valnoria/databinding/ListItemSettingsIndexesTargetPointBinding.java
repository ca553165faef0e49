/*
 * Declares the typed binding for the target-point row on the indexes settings screen. It exposes
 * the row's icon, arrow container and title views, and it holds two bindable inputs: an item
 * view-data object and a nullable Integer visibility. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the list_item_settings_indexes_target_point layout.
 * The setters are abstract here, and ListItemSettingsIndexesTargetPointBindingImpl implements them
 * to push values into those views.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel;

/**
 * The view references and getters live here, while the dirty-flag handling and setter bodies come
 * from ListItemSettingsIndexesTargetPointBindingImpl.
 */
public abstract class ListItemSettingsIndexesTargetPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final ConstraintLayout rightArrowRoot;

  @NonNull
  public final TextView titleTextview;

  /**
   * Supplies the title text, the enabled state of rightArrowRoot and the click handler; a null
   * item shows "---", and clicks then do nothing.
   */
  @Bindable
  protected IndexesSettingsViewModel.ItemViewData mViewData;

  /**
   * The implementation passes this straight to rightArrowRoot.setVisibility; a null value is
   * treated as 0, which is View.VISIBLE.
   */
  @Bindable
  protected Integer mAnimVisibility;

  protected ListItemSettingsIndexesTargetPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImageview, ConstraintLayout rightArrowRoot,
      TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageview = iconImageview;
    this.rightArrowRoot = rightArrowRoot;
    this.titleTextview = titleTextview;
  }

  /**
   * Implementations only record the value and request a rebind, so the views change on the next
   * executeBindings pass, not during this call.
   */
  public abstract void setViewData(@Nullable IndexesSettingsViewModel.ItemViewData viewData);

  @Nullable
  public IndexesSettingsViewModel.ItemViewData getViewData() {
    return mViewData;
  }

  public abstract void setAnimVisibility(@Nullable Integer animVisibility);

  @Nullable
  public Integer getAnimVisibility() {
    return mAnimVisibility;
  }

  @NonNull
  public static ListItemSettingsIndexesTargetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers only choose the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsIndexesTargetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsIndexesTargetPointBinding>inflateInternal(inflater, R.layout.list_item_settings_indexes_target_point, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsIndexesTargetPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsIndexesTargetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsIndexesTargetPointBinding>inflateInternal(inflater, R.layout.list_item_settings_indexes_target_point, null, false, component);
  }

  public static ListItemSettingsIndexesTargetPointBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_item_settings_indexes_target_point; the cast in the
    // two-argument overload expects a view from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsIndexesTargetPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemSettingsIndexesTargetPointBinding)bind(component, view, R.layout.list_item_settings_indexes_target_point);
  }
}
