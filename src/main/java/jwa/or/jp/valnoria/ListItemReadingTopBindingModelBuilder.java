/*
 * Declares the chainable setup calls for the reading-top list item model, so a whole item can be
 * configured in one expression. Each call returns the builder. ListItemReadingTopBindingModel_
 * implements the interface and returns itself from every call. The listener parameters are typed
 * to that class and its DataBindingHolder.
 */
package jwa.or.jp.valnoria;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.model.data.DaysReadingViewData;

/**
 * A builder interface to ease configuring models of this type in a single call.
 */
@EpoxyBuildScope
public interface ListItemReadingTopBindingModelBuilder {

  /**
   * The id overloads build the item's identity from numbers, strings or a mix of them. The
   * implementing class passes each of these forms on to the base model's matching id method.
   */
  ListItemReadingTopBindingModelBuilder id(long id);

  ListItemReadingTopBindingModelBuilder id(long id1, long id2);

  ListItemReadingTopBindingModelBuilder id(CharSequence key);

  ListItemReadingTopBindingModelBuilder id(CharSequence key, long id);

  ListItemReadingTopBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListItemReadingTopBindingModelBuilder id(Number... ids);

  ListItemReadingTopBindingModelBuilder layout(int layoutRes);

  ListItemReadingTopBindingModelBuilder onBind(
      OnModelBoundListener<ListItemReadingTopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemReadingTopBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemReadingTopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemReadingTopBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemReadingTopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemReadingTopBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemReadingTopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets the one data value that the layout's binding variable receives. The implementation stores
   * null as given and binds it as null.
   */
  ListItemReadingTopBindingModelBuilder viewData(DaysReadingViewData viewData);

  /**
   * @param spanSizeCallback A callback used to determine how many spans this model takes up
   */
  ListItemReadingTopBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
