/*
 * Declares the chainable setters for a list row model that binds a PrefViewModel.ViewData.Item.
 * Each method returns the builder, so a row's data, id, layout, span size, click handling and
 * lifecycle and visibility listeners can be set in one expression. The listener types take
 * ListItemSettingsNotificationForecastPrefBindingModel_ and its DataBindingHolder, so callbacks
 * receive that concrete model.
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

import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.PrefViewModel;

@EpoxyBuildScope
public interface ListItemSettingsNotificationForecastPrefBindingModelBuilder {
  /**
   * Supplies the item data the row binds to its layout.
   */
  ListItemSettingsNotificationForecastPrefBindingModelBuilder viewData(
      PrefViewModel.ViewData.Item viewData);

  /**
   * The id overloads accept numbers, strings or mixes of both, so a row's identity can be built
   * from whatever keys the caller has.
   */
  ListItemSettingsNotificationForecastPrefBindingModelBuilder id(long id);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder id(long id1, long id2);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder id(CharSequence key);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder id(CharSequence key, long id);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder id(Number... ids);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder layout(int layoutRes);

  /**
   * Lets the row report its own span size in a grid instead of the default.
   */
  ListItemSettingsNotificationForecastPrefBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Two click overloads: a plain view listener, or one that also receives the model, holder and
   * clicked view.
   */
  ListItemSettingsNotificationForecastPrefBindingModelBuilder clickListener(
      View.OnClickListener clickListener);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder clickListener(
      OnModelClickListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  /**
   * The bound and unbound listeners are called when the row is bound to or released from its view
   * holder.
   */
  ListItemSettingsNotificationForecastPrefBindingModelBuilder onBind(
      OnModelBoundListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The visibility listeners receive either a visibility state code or the visible sizes and
   * percentages.
   */
  ListItemSettingsNotificationForecastPrefBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationForecastPrefBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
