/*
 * Declares the chainable setup calls for the right-arrow list item model, so an item can be
 * configured in one expression. Besides identity, layout, lifecycle listeners and span size, it
 * takes a view data value, a click listener, an enabled flag, a title text and an animation
 * visibility. Each call returns the builder. The listener parameters are typed to
 * ListItemRightArrowBindingModel_ and its DataBindingHolder.
 */
package jwa.or.jp.valnoria;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowOnClickListener;
import jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowViewData;

/**
 * A builder interface to ease configuring models of this type in a single call.
 */
@EpoxyBuildScope
public interface ListItemRightArrowBindingModelBuilder {

  /**
   * The id overloads build the item's identity from numbers, strings or a mix of them; they mirror
   * the overloads of the other list item builders.
   */
  ListItemRightArrowBindingModelBuilder id(long id);

  ListItemRightArrowBindingModelBuilder id(long id1, long id2);

  ListItemRightArrowBindingModelBuilder id(CharSequence key);

  ListItemRightArrowBindingModelBuilder id(CharSequence key, long id);

  ListItemRightArrowBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListItemRightArrowBindingModelBuilder id(Number... ids);

  ListItemRightArrowBindingModelBuilder layout(int layoutRes);

  ListItemRightArrowBindingModelBuilder onBind(
      OnModelBoundListener<ListItemRightArrowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemRightArrowBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemRightArrowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemRightArrowBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemRightArrowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemRightArrowBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemRightArrowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * viewData and clickListener take types from the viewdata package, so the data value and the
   * click handling are set separately.
   */
  ListItemRightArrowBindingModelBuilder viewData(ListItemRightArrowViewData viewData);

  ListItemRightArrowBindingModelBuilder clickListener(
      ListItemRightArrowOnClickListener clickListener);

  /**
   * enabled takes a boxed Boolean, so callers can pass null as well as true or false.
   */
  ListItemRightArrowBindingModelBuilder enabled(Boolean enabled);

  ListItemRightArrowBindingModelBuilder titleText(String titleText);

  /**
   * animVisibility takes a boxed Integer, so null is accepted in place of a number.
   */
  ListItemRightArrowBindingModelBuilder animVisibility(Integer animVisibility);

  /**
   * @param spanSizeCallback A callback used to determine how many spans this model takes up
   */
  ListItemRightArrowBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
