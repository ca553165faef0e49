/*
 * Declares the chainable setters for a city row model in the notification forecast settings list;
 * every method returns the builder so setup fits in one expression. The type parameters tie bind,
 * unbind and visibility listeners to ListItemSettingsNotificationForecastCityBindingModel_ with a
 * DataBindingHolder. Besides the Epoxy id, layout and span options, it exposes the row's viewData
 * and click listener.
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

import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.CityViewModel;

/**
 * A Builder interface for ListItemSettingsNotificationForecastCityBindingModel_
 */
@EpoxyBuildScope
public interface ListItemSettingsNotificationForecastCityBindingModelBuilder {
  /**
   * Each listener setter takes a callback typed to the city model and its data-binding holder.
   */
  ListItemSettingsNotificationForecastCityBindingModelBuilder onBind(
      OnModelBoundListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationForecastCityBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationForecastCityBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationForecastCityBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Supplies the row's CityViewModel.ItemViewData.
   */
  ListItemSettingsNotificationForecastCityBindingModelBuilder viewData(CityViewModel.ItemViewData viewData);

  /**
   * The model-aware form receives the model itself; the overload below takes a plain
   * View.OnClickListener instead.
   */
  ListItemSettingsNotificationForecastCityBindingModelBuilder clickListener(
      OnModelClickListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  ListItemSettingsNotificationForecastCityBindingModelBuilder clickListener(
      View.OnClickListener clickListener);

  /**
   * Six id overloads accept numbers, character sequences or mixes of both as the model's identity.
   */
  ListItemSettingsNotificationForecastCityBindingModelBuilder id(long id);

  ListItemSettingsNotificationForecastCityBindingModelBuilder id(long id1, long id2);

  ListItemSettingsNotificationForecastCityBindingModelBuilder id(CharSequence key);

  ListItemSettingsNotificationForecastCityBindingModelBuilder id(CharSequence key1,
      CharSequence... key2);

  ListItemSettingsNotificationForecastCityBindingModelBuilder id(CharSequence key1, long key2);

  ListItemSettingsNotificationForecastCityBindingModelBuilder id(Number... ids);

  /**
   * Overrides the layout resource used for this row.
   */
  ListItemSettingsNotificationForecastCityBindingModelBuilder layout(int layoutRes);

  ListItemSettingsNotificationForecastCityBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
