/*
 * Declares the chainable configuration calls for a drawer section row: identity, layout and span
 * size, the label text, and the bind, unbind and visibility callbacks typed to
 * ListItemMainDrawerSectionBindingModel_. Each call returns the builder, so settings can be
 * chained in one expression. @EpoxyBuildScope marks the interface as an Epoxy build scope for
 * builder-style use.
 */
package jwa.or.jp.valnoria;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ListItemMainDrawerSectionBindingModelBuilder {
  ListItemMainDrawerSectionBindingModelBuilder id(long id);

  ListItemMainDrawerSectionBindingModelBuilder id(Number... ids);

  ListItemMainDrawerSectionBindingModelBuilder id(long key1, long key2);

  ListItemMainDrawerSectionBindingModelBuilder id(CharSequence key);

  ListItemMainDrawerSectionBindingModelBuilder id(CharSequence key1, CharSequence... keys);

  ListItemMainDrawerSectionBindingModelBuilder id(CharSequence key, long id);

  ListItemMainDrawerSectionBindingModelBuilder layout(@LayoutRes int layoutRes);

  ListItemMainDrawerSectionBindingModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ListItemMainDrawerSectionBindingModelBuilder label(String label);

  /**
   * The listener type parameters name the concrete model and DataBindingHolder, so callbacks
   * receive both without casts.
   */
  ListItemMainDrawerSectionBindingModelBuilder onBind(
      OnModelBoundListener<ListItemMainDrawerSectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ListItemMainDrawerSectionBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemMainDrawerSectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ListItemMainDrawerSectionBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemMainDrawerSectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ListItemMainDrawerSectionBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemMainDrawerSectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);
}
