/*
 * Declares the binding for the list_item_hide_ads_sample_images layout. It exposes a horizontal
 * EpoxyRecyclerView and a nullable Images view-data variable. Callers get an instance through the
 * static inflate or bind methods, which all pass this layout id to ViewDataBinding and supply
 * DataBindingUtil's default component unless one is given. The subclass implements setViewData,
 * and getViewData returns the stored reference, which is null until set.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 広告非表示サンプル画像リストのアイテムViewレイアウトをBindingするためのクラスです。
 *
 */
@SuppressWarnings("unused")
public abstract class ListItemHideAdsSampleImagesBinding extends ViewDataBinding {
    /**
     * Exposed directly to callers. No binding expression in this layout writes to it, so whatever
     * is set on it here is not overwritten by a binding pass.
     */
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView horizontalEpoxyRecyclerView;

    /**
     * Written only by setViewData and read back by getViewData.
     */
    @Bindable
    protected jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.Images mViewData;

    protected ListItemHideAdsSampleImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.epoxy.EpoxyRecyclerView horizontalEpoxyRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalEpoxyRecyclerView = horizontalEpoxyRecyclerView;
    }

    public abstract void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.Images ViewData);

    @Nullable
    public jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.Images getViewData() {
        return mViewData;
    }

    @NonNull
    public static ListItemHideAdsSampleImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and continues in the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every parented inflation ends here, and attachToRoot decides whether the new view is
        // added to root.
        return ViewDataBinding.<ListItemHideAdsSampleImagesBinding>inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_images, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemHideAdsSampleImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view without parent layout params.
        return ViewDataBinding.<ListItemHideAdsSampleImagesBinding>inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_images, null, false, component);
    }
    @NonNull
    public static ListItemHideAdsSampleImagesBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleImagesBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // The cast relies on view being the root of list_item_hide_ads_sample_images.
        return (ListItemHideAdsSampleImagesBinding)bind(component, view, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_images);
    }
}
