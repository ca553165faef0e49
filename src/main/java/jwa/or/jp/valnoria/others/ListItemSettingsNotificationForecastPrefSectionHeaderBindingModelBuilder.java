package jwa.or.jp.valnoria.others;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel} that builds an instance of
 * generated class ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_.
 */
@EpoxyBuildScope
public interface ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder {
  /**
   * Sets the id of the model.
   *
   * @param id an identifier for the model.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder id(long id);

  /**
   * Sets the id of the model.
   *
   * @param id1 first part of the identifier for the model.
   * @param id2 second part of the identifier for the model.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder id(long id1, long id2);

  /**
   * Sets the id of the model.
   *
   * @param key an identifier for the model.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder id(CharSequence key);

  /**
   * Sets the id of the model.
   *
   * @param key an identifier for the model.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder id(CharSequence key,
      long id);

  /**
   * Sets the id of the model.
   *
   * @param key an identifier for the model.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * Sets the id of the model.
   *
   * @param ids identifiers for the model.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder id(Number... ids);

  /**
   * Set the layout for this model.
   *
   * @param layoutRes The layout resource for this model.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * Sets a listener that is called when the model is bound.
   *
   * @param listener Model will be passed back to the listener.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called when the model is unbound.
   *
   * @param listener Model will be passed back to the listener.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called when the visible area of the model changes.
   *
   * @param listener Model will be passed back to the listener.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called when the visibility state of the model changes.
   *
   * @param listener Model will be passed back to the listener.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets the callback that decides the span size of this model.
   *
   * @param spanSizeCallback the span size callback.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the title text of the section header.
   */
  ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder titleText(
          String titleText);
}
