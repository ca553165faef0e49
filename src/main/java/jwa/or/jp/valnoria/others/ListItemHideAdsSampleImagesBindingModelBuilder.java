package jwa.or.jp.valnoria.others;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel;

/**
 * A builder interface to set attributes on a ListItemHideAdsSampleImagesBindingModel_
 */
@EpoxyBuildScope
public interface ListItemHideAdsSampleImagesBindingModelBuilder {

  /**
   * @param viewData Type: HideAdsSamplesViewModel.ItemViewData.Images
   */
  ListItemHideAdsSampleImagesBindingModelBuilder viewData(HideAdsSamplesViewModel.ItemViewData.Images viewData);

  /**
   * Sets a listener that is called when this model is bound to a view.
   *
   * @param listener The callback to call
   */
  ListItemHideAdsSampleImagesBindingModelBuilder onBind(
      OnModelBoundListener<ListItemHideAdsSampleImagesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called when this model is unbound from a view.
   *
   * @param listener The callback to call
   */
  ListItemHideAdsSampleImagesBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemHideAdsSampleImagesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called when the visibility of this model changes.
   *
   * @param listener The callback to call
   */
  ListItemHideAdsSampleImagesBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemHideAdsSampleImagesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called when the visibility state of this model changes.
   *
   * @param listener The callback to call
   */
  ListItemHideAdsSampleImagesBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemHideAdsSampleImagesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Each id overload sets the id the controller uses to match this row across builds. Two models
   * in one build must not share an id.
   */
  ListItemHideAdsSampleImagesBindingModelBuilder id(CharSequence key);

  ListItemHideAdsSampleImagesBindingModelBuilder id(long id);

  ListItemHideAdsSampleImagesBindingModelBuilder id(long id1, long id2);

  ListItemHideAdsSampleImagesBindingModelBuilder id(CharSequence key, long id);

  /**
   * All keys feed one id, so the same keys in the same order always give the same id.
   */
  ListItemHideAdsSampleImagesBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListItemHideAdsSampleImagesBindingModelBuilder id(Number... ids);

  /**
   * Layout resource id for this model
   *
   * @param layoutRes Layout resource to use for this model
   */
  ListItemHideAdsSampleImagesBindingModelBuilder layout(int layoutRes);

  /**
   * Sets a callback that decides how many grid spans this model takes up.
   *
   * @param spanSizeCallback A callback to dynamically set the number of spans this model takes up.
   */
  ListItemHideAdsSampleImagesBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
