/*
 * Declares a chainable builder for a data-binding list item model: every method returns the same
 * builder type, so calls can be strung together to set an identity, a layout, bind and visibility
 * listeners, a click listener, three image URL strings and a span size override.
 */
package jwa.or.jp.valnoria;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.contents.live.TenkijpLivedActivity;

/**
 * A Builder interface for {@link ListItemLiveRadarBindingModel_}.
 */
@EpoxyBuildScope
public interface ListItemLiveRadarBindingModelBuilder {
  /**
   * The id overloads accept single or paired longs, char sequences, or any number of numbers as
   * the model's identity.
   */
  ListItemLiveRadarBindingModelBuilder id(long id);

  ListItemLiveRadarBindingModelBuilder id(long id1, long id2);

  ListItemLiveRadarBindingModelBuilder id(CharSequence key);

  ListItemLiveRadarBindingModelBuilder id(CharSequence key, long id);

  ListItemLiveRadarBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListItemLiveRadarBindingModelBuilder id(Number... ids);

  ListItemLiveRadarBindingModelBuilder layout(int layoutRes);

  /**
   * The four listener setters take callbacks typed on the generated model class and the
   * data-binding holder, so each callback receives both.
   */
  ListItemLiveRadarBindingModelBuilder onBind(
      OnModelBoundListener<ListItemLiveRadarBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ListItemLiveRadarBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemLiveRadarBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ListItemLiveRadarBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemLiveRadarBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ListItemLiveRadarBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemLiveRadarBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * The click listener type is nested in the imported activity class.
   */
  ListItemLiveRadarBindingModelBuilder clickListener(
      TenkijpLivedActivity.RadarImageOnClickListener value);

  /**
   * Each URL setter takes one plain String.
   */
  ListItemLiveRadarBindingModelBuilder prefImageUrl(String value);

  ListItemLiveRadarBindingModelBuilder areaImageUrl(String value);

  ListItemLiveRadarBindingModelBuilder japanImageUrl(String value);

  /**
   * Takes Epoxy's callback for choosing how many grid spans the item occupies.
   */
  ListItemLiveRadarBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
