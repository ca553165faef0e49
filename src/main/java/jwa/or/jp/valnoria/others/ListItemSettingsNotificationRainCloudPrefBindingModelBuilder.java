/*
 * The chainable setup interface for the rain-cloud pref row model. Each method sets one property
 * on the model and returns the builder, so calls can be chained. The interface is marked with
 * EpoxyBuildScope for use in Epoxy's build-scope blocks.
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

import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.PrefViewModel;

@EpoxyBuildScope
public interface ListItemSettingsNotificationRainCloudPrefBindingModelBuilder {
    /**
     * The id overloads build the row's stable identity from numbers, strings, or a mix of the two.
     */
    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder id(long id);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder id(
            long id, long id2);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder id(
            CharSequence key);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder id(
            CharSequence key, long id);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder id(
            CharSequence key, CharSequence... otherKeys);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder id(
            Number... ids);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder layout(
            int layoutRes);

    /**
     * The item from PrefViewModel.ViewData that this row shows.
     */
    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder viewData(
            PrefViewModel.ViewData.Item viewData);

    /**
     * There are two forms: a plain view click listener, and a model click listener whose callback
     * also takes the model and its holder.
     */
    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder clickListener(
            View.OnClickListener clickListener);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder clickListener(
            OnModelClickListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    /**
     * These lifecycle hooks take the model's own type as their first parameter, so callbacks get
     * the concrete row model.
     */
    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder onBind(
            OnModelBoundListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder onUnbind(
            OnModelUnboundListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    /**
     * Changes how many grid spans this row takes up.
     */
    ListItemSettingsNotificationRainCloudPrefBindingModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
