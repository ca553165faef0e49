/*
 * Declares the chainable setters for a section-header row in the city notification settings. Each
 * returns the builder itself, so calls can be chained. Bind, unbind and visibility listeners are
 * typed to receive ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ with a
 * DataBindingHolder. Besides ids, layout and span size, the only content setting is titleText.
 * @EpoxyBuildScope marks the interface as a builder scope for Epoxy's model-building calls.
 */
package jwa.or.jp.valnoria.others;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder {
  /**
   * The id overloads let a caller key a row by a number, a pair of numbers, strings or a string
   * with a number. Such ids are how Epoxy matches rows between updates.
   */
  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder id(long id);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder id(long id1, long id2);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder id(CharSequence key);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder id(CharSequence key,
      long id);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder id(Number... ids);

  /**
   * Takes a layout resource id, which replaces the model's default layout.
   */
  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder layout(
      int layoutRes);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The callback decides how many grid spans this header takes.
   */
  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The header's title is its only content value in this builder. Everything else concerns
   * identity, layout or listeners.
   */
  ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder titleText(String titleText);
}
