package jwa.or.jp.valnoria.widget;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData;
import jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowOnClickListener;

/**
 * Chainable setters for ListItemWidgetForecastPointSelectionPrefBindingModel_; every method
 * returns the builder. It has the same shape as the city builder, but clickListener takes a
 * ListItemRightArrowOnClickListener and viewData takes a MapPrefEntryAssetsData.
 */
@EpoxyBuildScope
public interface ListItemWidgetForecastPointSelectionPrefBindingModelBuilder {
  /**
   * Set the value for clickListener for the data binding layout
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder clickListener(
      ListItemRightArrowOnClickListener clickListener);

  /**
   * Set the value for viewData for the data binding layout
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder viewData(
      MapPrefEntryAssetsData viewData);

  /**
   * @param id an id to assign to the model
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder id(long id);

  /**
   * @param id1 an id to assign to the model
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder id(long id1, long id2);

  /**
   * @param key a key used to generate an id to be assigned to the model
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder id(CharSequence key);

  /**
   * @param keys a key used to generate an id to be assigned to the model
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder id(CharSequence key,
      CharSequence... keys);

  /**
   * @param key a key used to generate an id to be assigned to the model
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder id(CharSequence key, long id);

  /**
   * @param ids an id to assign to the model
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder id(Number... ids);

  /**
   * @param layoutRes Layout resource id of a data binding layout to use for this model
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder layout(int layoutRes);

  /**
   * The listener is typed to the Pref model and DataBindingHolder, so one written for the city
   * builder cannot be passed here.
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder onBind(
      OnModelBoundListener<ListItemWidgetForecastPointSelectionPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemWidgetForecastPointSelectionPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Typed to the Pref model, like the other listener setters in this builder.
   */
  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemWidgetForecastPointSelectionPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemWidgetForecastPointSelectionPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemWidgetForecastPointSelectionPrefBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
