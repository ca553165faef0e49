/*
 * Declares the chained setters that configure a list item for a past-hours forecast entry holding
 * a HoursForecastViewModel.PastItemViewDataImpl value. Each method returns the builder itself, so
 * calls can be chained. The listener setters are typed to ListItemForecastHoursPastBindingModel_
 * and its data binding holder, so a listener receives that concrete model when the item is bound,
 * unbound or changes visibility.
 */
package jwa.or.jp.valnoria;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel;

/**
 * The EpoxyBuildScope marker keeps Kotlin model-building blocks from implicitly calling an outer
 * builder's members from inside a nested one.
 */
@EpoxyBuildScope
public interface ListItemForecastHoursPastBindingModelBuilder {
  ListItemForecastHoursPastBindingModelBuilder viewData(HoursForecastViewModel.PastItemViewDataImpl viewData);

  /**
   * These overloads are alternative ways to give the item the id Epoxy uses to match it across
   * rebuilds.
   */
  ListItemForecastHoursPastBindingModelBuilder id(long id);

  ListItemForecastHoursPastBindingModelBuilder id(Number... ids);

  ListItemForecastHoursPastBindingModelBuilder id(long id1, long id2);

  ListItemForecastHoursPastBindingModelBuilder id(CharSequence key);

  ListItemForecastHoursPastBindingModelBuilder id(CharSequence key1, CharSequence... key2Array);

  ListItemForecastHoursPastBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the layout that is used by default.
   */
  ListItemForecastHoursPastBindingModelBuilder layout(int layoutRes);

  ListItemForecastHoursPastBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ListItemForecastHoursPastBindingModelBuilder onBind(
      OnModelBoundListener<ListItemForecastHoursPastBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ListItemForecastHoursPastBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemForecastHoursPastBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ListItemForecastHoursPastBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemForecastHoursPastBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ListItemForecastHoursPastBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemForecastHoursPastBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);
}
