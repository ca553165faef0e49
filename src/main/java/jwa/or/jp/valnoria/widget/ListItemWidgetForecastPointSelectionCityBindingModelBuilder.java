package jwa.or.jp.valnoria.widget;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.others.model.data.viewdata.ListViewItemTextCheckOnClickListener;
import jwa.or.jp.valnoria.widget.forecastdays.settings.ForecastDaysWidgetConfigCityViewModel;

/**
 * Chainable setters for ListItemWidgetForecastPointSelectionCityBindingModel_; every method
 * returns the builder so calls can be strung together. Values set here feed that model's equals,
 * so they decide when a row is rebound.
 */
@EpoxyBuildScope
public interface ListItemWidgetForecastPointSelectionCityBindingModelBuilder {
  /**
   * Set the value for clickListener for the data binding layout
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder clickListener(
      ListViewItemTextCheckOnClickListener clickListener);

  /**
   * Set the value for viewData for the data binding layout
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder viewData(
      ForecastDaysWidgetConfigCityViewModel.ItemViewData viewData);

  /**
   * @param id an id to assign to the model
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder id(long id);

  /**
   * @param id1 an id to assign to the model
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder id(long id1, long id2);

  /**
   * @param key a key used to generate an id to be assigned to the model
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder id(CharSequence key);

  /**
   * @param keys a key used to generate an id to be assigned to the model
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder id(CharSequence key,
      CharSequence... keys);

  /**
   * @param key a key used to generate an id to be assigned to the model
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder id(CharSequence key, long id);

  /**
   * @param ids an id to assign to the model
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder id(Number... ids);

  /**
   * @param layoutRes Layout resource id of a data binding layout to use for this model
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder layout(int layoutRes);

  /**
   * The listener runs on each bind, and a listener that changes the model fails the post-bind
   * state check. Only whether a listener is set counts for equality, so replacing one listener
   * with another is not seen as a change.
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder onBind(
      OnModelBoundListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Called after the superclass unbind has run, with the same holder.
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Called before the superclass handles the new visibility state.
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Receives the visible percentages and pixel sizes before the superclass handles them.
   */
  ListItemWidgetForecastPointSelectionCityBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemWidgetForecastPointSelectionCityBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
