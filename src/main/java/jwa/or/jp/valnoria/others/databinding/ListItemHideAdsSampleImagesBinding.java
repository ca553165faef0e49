/*
 * Gives typed access to the list_item_hide_ads_sample_images layout, which holds one horizontal
 * EpoxyRecyclerView and one bindable variable of type HideAdsSamplesViewModel.ItemViewData.Images.
 * Callers create it through inflate or bind, then pass data through the abstract setViewData. Its
 * implementation stores the value and schedules the view update. getViewData reads the stored
 * field back and is null until set. All factories use the same layout id, and the overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel;

@SuppressWarnings("unused")
public abstract class ListItemHideAdsSampleImagesBinding extends ViewDataBinding {
  /**
   * Public and final: set once at construction and open to callers that configure the nested list.
   */
  @NonNull
  public final EpoxyRecyclerView horizontalEpoxyRecyclerView;

  @Bindable
  protected HideAdsSamplesViewModel.ItemViewData.Images mViewData;

  protected ListItemHideAdsSampleImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView horizontalEpoxyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalEpoxyRecyclerView = horizontalEpoxyRecyclerView;
  }

  public abstract void setViewData(@Nullable HideAdsSamplesViewModel.ItemViewData.Images viewData);

  @Nullable
  public HideAdsSamplesViewModel.ItemViewData.Images getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemHideAdsSampleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHideAdsSampleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemHideAdsSampleImagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_hide_ads_sample_images, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHideAdsSampleImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHideAdsSampleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters and is not attached.
    return (ListItemHideAdsSampleImagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_hide_ads_sample_images, null, false, component);
  }

  public static ListItemHideAdsSampleImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHideAdsSampleImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHideAdsSampleImagesBinding)bind(component, view, R.layout.list_item_hide_ads_sample_images);
  }
}
