/*
 * Chainable builder methods for the section-header row model: several ways to set an id, a layout
 * override, bound, unbound and visibility listeners, a span-size callback, and a String titleText.
 * Each method returns the builder, so the calls can be chained in any order. Unlike the preference
 * row, this header carries plain text and has no click listener.
 */
package jwa.or.jp.valnoria;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface to ease in generating a model builder
 */
@EpoxyBuildScope
public interface ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder {
  /**
   * Each id overload accepts a different key form: a number, a pair of numbers, a string, or a
   * string combined with a number or further strings.
   */
  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder id(long id);

  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder id(Number... ids);

  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder id(long id1, long id2);

  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder id(CharSequence key);

  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder id(CharSequence key,
      long id);

  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * Replaces the header model's default layout for this instance.
   */
  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * The bound and unbound listeners receive the concrete header model and its DataBindingHolder.
   */
  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid give this header a span other than the default.
   */
  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the only content value the header carries.
   */
  ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder titleText(
      String titleText);
}
