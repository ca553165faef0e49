/*
 * Lists the chainable setters for a notice list row model: id overloads, layout, the notice item
 * to show, the bind, unbind and visibility listeners, and a span size override. Each returns the
 * builder so calls can chain, and each listener type is tied to ListItemNoticeBindingModel_ and
 * its data-binding holder.
 */
package jwa.or.jp.valnoria.others;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.NoticeData;

@EpoxyBuildScope
public interface ListItemNoticeBindingModelBuilder {
  /**
   * The id overloads form one key from a number, a pair of numbers, a string, a string with a
   * number, several strings or several numbers.
   */
  ListItemNoticeBindingModelBuilder id(long id);

  ListItemNoticeBindingModelBuilder id(long id1, long id2);

  ListItemNoticeBindingModelBuilder id(CharSequence key);

  ListItemNoticeBindingModelBuilder id(CharSequence key, long id);

  ListItemNoticeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListItemNoticeBindingModelBuilder id(Number... ids);

  ListItemNoticeBindingModelBuilder layout(int layoutRes);

  /**
   * Sets the notice item the row displays.
   */
  ListItemNoticeBindingModelBuilder viewData(NoticeData.NoticeItem viewData);

  ListItemNoticeBindingModelBuilder onBind(
      OnModelBoundListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemNoticeBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemNoticeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemNoticeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row report its own span size in a grid instead of the default.
   */
  ListItemNoticeBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
