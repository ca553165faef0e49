/*
 * Declares chainable setters for the section header model, each returning the builder so that
 * calls can be strung together. They include optional bound, unbound and visibility listeners
 * typed to ListItemSectionHeaderBindingModel_ and its DataBindingHolder.
 */
package jwa.or.jp.valnoria.others;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the section header data binding Epoxy model.
 */
@EpoxyBuildScope
public interface ListItemSectionHeaderBindingModelBuilder {

  /**
   * The six id overloads give different ways to form a model id, from one number to a key followed
   * by further keys.
   */
  ListItemSectionHeaderBindingModelBuilder id(long id);

  ListItemSectionHeaderBindingModelBuilder id(long id1, long id2);

  ListItemSectionHeaderBindingModelBuilder id(CharSequence key);

  ListItemSectionHeaderBindingModelBuilder id(CharSequence key, long id);

  ListItemSectionHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListItemSectionHeaderBindingModelBuilder id(Number... ids);

  /**
   * layoutRes chooses a layout other than the model's default.
   */
  ListItemSectionHeaderBindingModelBuilder layout(int layoutRes);

  ListItemSectionHeaderBindingModelBuilder onBind(OnModelBoundListener<ListItemSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSectionHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ListItemSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSectionHeaderBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ListItemSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSectionHeaderBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListItemSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSectionHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The header text is set through titleText, which takes a String rather than a CharSequence.
   */
  ListItemSectionHeaderBindingModelBuilder titleText(String titleText);
}
