/*
 * Declares the binding for the list_item_hide_ads_sample_section_title layout, which has a
 * MaterialTextView for the title and a nullable SectionTitle view-data variable. The static
 * inflate and bind overloads hand the layout id to ViewDataBinding and supply DataBindingUtil's
 * default component when none is given. The subclass's setViewData stores the data and schedules a
 * rebind, which writes the title resource into titleTextView. getViewData returns the stored
 * reference.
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
 * 広告非表示サンプルリストのセクションタイトル用ViewレイアウトをBindingするためのクラスです。
 *
 */
@SuppressWarnings("unused")
public abstract class ListItemHideAdsSampleSectionTitleBinding extends ViewDataBinding {
    /**
     * Rewritten on every pass that sees a viewData change or a full invalidation, so text set on
     * it directly can be replaced by the next pass.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleTextView;

    /**
     * Null until setViewData runs. A null value is bound as title resource id 0.
     */
    @Bindable
    protected jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.SectionTitle mViewData;

    protected ListItemHideAdsSampleSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textview.MaterialTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }

    /**
     * Null is accepted, and it leads to id 0 being passed to the text adapter.
     */
    public abstract void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.SectionTitle ViewData);

    @Nullable
    public jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.SectionTitle getViewData() {
        return mViewData;
    }

    @NonNull
    public static ListItemHideAdsSampleSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and takes the same path as the deprecated four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All parented inflation lands here, and attachToRoot decides whether the view joins root.
        return ViewDataBinding.<ListItemHideAdsSampleSectionTitleBinding>inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_section_title, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemHideAdsSampleSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view without parent layout params.
        return ViewDataBinding.<ListItemHideAdsSampleSectionTitleBinding>inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_section_title, null, false, component);
    }
    @NonNull
    public static ListItemHideAdsSampleSectionTitleBinding bind(@NonNull View view) {
        // Attaches a binding to an already-inflated view of this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleSectionTitleBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        // The cast relies on view having been inflated from
        // list_item_hide_ads_sample_section_title.
        return (ListItemHideAdsSampleSectionTitleBinding)bind(component, view, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_section_title);
    }
}
