/*
 * Fluent builder interface for an Epoxy data-binding row in the index settings selection screen.
 * Each method returns the builder so calls can be chained, and the set it declares includes ids,
 * layout, span size, the viewData item, a click listener in two forms and the bind, unbind and
 * visibility callbacks. Implementations hand these values to the model, which binds them to its
 * layout.
 */
package jwa.or.jp.valnoria.others;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection.IndexesSelectionViewModel;

/**
 * A builder interface for {@link ListItemSettingsIndexesSelectionBindingModel_}.
 */
@EpoxyBuildScope
public interface ListItemSettingsIndexesSelectionBindingModelBuilder {

  /**
   * The id overloads give different ways to build a stable id from numbers, strings or a mix of
   * both.
   */
  ListItemSettingsIndexesSelectionBindingModelBuilder id(long id);

  ListItemSettingsIndexesSelectionBindingModelBuilder id(long id1, long id2);

  ListItemSettingsIndexesSelectionBindingModelBuilder id(CharSequence key);

  ListItemSettingsIndexesSelectionBindingModelBuilder id(CharSequence key,
      long id);

  ListItemSettingsIndexesSelectionBindingModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  ListItemSettingsIndexesSelectionBindingModelBuilder id(Number... ids);

  ListItemSettingsIndexesSelectionBindingModelBuilder layout(int layoutRes);

  /**
   * The row's data, of the ItemViewData type nested in IndexesSelectionViewModel.
   */
  ListItemSettingsIndexesSelectionBindingModelBuilder viewData(IndexesSelectionViewModel.ItemViewData viewData);

  /**
   * Takes a plain View click listener that receives only the clicked view.
   */
  ListItemSettingsIndexesSelectionBindingModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Takes a click listener typed with the model and its data-binding holder instead of a plain
   * View listener.
   */
  ListItemSettingsIndexesSelectionBindingModelBuilder clickListener(
      OnModelClickListener<ListItemSettingsIndexesSelectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  ListItemSettingsIndexesSelectionBindingModelBuilder onBind(
      OnModelBoundListener<ListItemSettingsIndexesSelectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsIndexesSelectionBindingModelBuilder onUnbind(OnModelUnboundListener<ListItemSettingsIndexesSelectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsIndexesSelectionBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListItemSettingsIndexesSelectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsIndexesSelectionBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ListItemSettingsIndexesSelectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The callback lets the row use a span size other than the default in a grid layout.
   */
  ListItemSettingsIndexesSelectionBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
