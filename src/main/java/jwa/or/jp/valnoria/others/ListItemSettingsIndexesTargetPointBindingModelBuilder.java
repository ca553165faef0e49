/*
 * Builder contract for ListItemSettingsIndexesTargetPointBindingModel_. It sets an
 * IndexesSettingsViewModel.ItemViewData, an animation visibility value, a click handler, identity
 * and layout options, and listeners for bind, unbind and visibility events. Every method returns
 * the builder so calls can be chained.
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

import jwa.or.jp.valnoria.others.contents.settings.indexes.IndexesSettingsViewModel;

/**
 * EpoxyBuildScope marks this as a DSL scope, which stops Kotlin builder lambdas from implicitly
 * calling an outer builder's methods.
 */
@EpoxyBuildScope
public interface ListItemSettingsIndexesTargetPointBindingModelBuilder {
  ListItemSettingsIndexesTargetPointBindingModelBuilder viewData(
      IndexesSettingsViewModel.ItemViewData viewData);

  ListItemSettingsIndexesTargetPointBindingModelBuilder id(long id);

  /**
   * The id overloads combine numbers or strings into a single model id.
   */
  ListItemSettingsIndexesTargetPointBindingModelBuilder id(Number... ids);

  ListItemSettingsIndexesTargetPointBindingModelBuilder id(long id1, long id2);

  ListItemSettingsIndexesTargetPointBindingModelBuilder id(CharSequence key);

  ListItemSettingsIndexesTargetPointBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListItemSettingsIndexesTargetPointBindingModelBuilder id(CharSequence key, long id);

  ListItemSettingsIndexesTargetPointBindingModelBuilder layout(int layoutRes);

  ListItemSettingsIndexesTargetPointBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Integer rather than int, so null can be passed as a value.
   */
  ListItemSettingsIndexesTargetPointBindingModelBuilder animVisibility(Integer animVisibility);

  /**
   * Plain view click listener. The overload below also passes the model and holder to the
   * callback.
   */
  ListItemSettingsIndexesTargetPointBindingModelBuilder onClickListener(View.OnClickListener clickListener);

  ListItemSettingsIndexesTargetPointBindingModelBuilder onClickListener(
      final OnModelClickListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  /**
   * The bind, unbind and visibility listeners are typed on the concrete model class, so callbacks
   * receive it without casting.
   */
  ListItemSettingsIndexesTargetPointBindingModelBuilder onBind(
      OnModelBoundListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ListItemSettingsIndexesTargetPointBindingModelBuilder onUnbind(
      OnModelUnboundListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ListItemSettingsIndexesTargetPointBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ListItemSettingsIndexesTargetPointBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);
}
