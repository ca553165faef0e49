/*
 * Chainable builder for the warning list item model, used inside Epoxy build scopes. It lets
 * callers set the id, layout, span size, bind, unbind and visibility listeners, and a
 * WarnData.WarnPointEntry as viewData. Every method returns the builder, so calls can be chained.
 */
package jwa.or.jp.valnoria;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.model.data.WarnData;

@EpoxyBuildScope
public interface ListItemWarnBindingModelBuilder {
  /**
   * The id overloads give different ways to form the model id: from numbers, from text keys, or
   * from a key combined with a number.
   */
  ListItemWarnBindingModelBuilder id(long id);

  ListItemWarnBindingModelBuilder id(Number... ids);

  ListItemWarnBindingModelBuilder id(long id1, long id2);

  ListItemWarnBindingModelBuilder id(CharSequence key);

  ListItemWarnBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListItemWarnBindingModelBuilder id(CharSequence key, long id);

  ListItemWarnBindingModelBuilder layout(int layoutRes);

  /**
   * The listeners are typed on ListItemWarnBindingModel_, so callbacks receive that concrete
   * model.
   */
  ListItemWarnBindingModelBuilder onBind(
      OnModelBoundListener<ListItemWarnBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBound);

  ListItemWarnBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemWarnBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnbound);

  ListItemWarnBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemWarnBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChanged);

  ListItemWarnBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemWarnBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChanged);

  ListItemWarnBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * viewData here takes a WarnData.WarnPointEntry, not a view-data class.
   */
  ListItemWarnBindingModelBuilder viewData(WarnData.WarnPointEntry viewData);
}
