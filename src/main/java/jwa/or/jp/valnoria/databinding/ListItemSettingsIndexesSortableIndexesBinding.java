/*
 * Declares the Data Binding contract for a registered-indexes list row that shows an icon, a
 * title, a delete button and a sort handle. Its five views are public final fields, and the item
 * data is the only bindable property. The static factories inflate or bind
 * R.layout.list_item_settings_indexes_sortable_indexes, forwarding to the deprecated component
 * variants with DataBindingUtil.getDefaultComponent(). setViewData is abstract so that the
 * subclass can record the change and schedule a rebind; getViewData just returns the stored item.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.indexes.register.RegisteredIndexesListViewModel;

public abstract class ListItemSettingsIndexesSortableIndexesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteImageview;

    @NonNull
    public final ImageView iconImageview;

    /**
     * The concrete subclass binds no data or listener to this handle.
     */
    @NonNull
    public final ImageView sortableImageview;

    /**
     * In the concrete subclass this is also the layout's root view, taken from binding slot 0.
     */
    @NonNull
    public final ConstraintLayout sortableListViewLayout;

    @NonNull
    public final TextView titleTextview;

    /**
     * The subclass's delete handler reads this at click time, so replacing the item sends later
     * delete clicks to the new item.
     */
    @Bindable
    protected RegisteredIndexesListViewModel.ItemViewData mViewData;

    /**
     * Takes the views in the order the subclass pulls them from its binding array.
     */
    protected ListItemSettingsIndexesSortableIndexesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView deleteImageview, ImageView iconImageview,
        ImageView sortableImageview, ConstraintLayout sortableListViewLayout,
        TextView titleTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImageview = deleteImageview;
        this.iconImageview = iconImageview;
        this.sortableImageview = sortableImageview;
        this.sortableListViewLayout = sortableListViewLayout;
        this.titleTextview = titleTextview;
    }

    public abstract void setViewData(@Nullable RegisteredIndexesListViewModel.ItemViewData viewData);

    @Nullable
    public RegisteredIndexesListViewModel.ItemViewData getViewData() {
        return mViewData;
    }

    /**
     * The parent supplies layout params during inflation; with attachToRoot false the caller adds
     * the root view.
     */
    @NonNull
    public static ListItemSettingsIndexesSortableIndexesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSettingsIndexesSortableIndexesBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemSettingsIndexesSortableIndexesBinding>inflateInternal(inflater, R.layout.list_item_settings_indexes_sortable_indexes, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSettingsIndexesSortableIndexesBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSettingsIndexesSortableIndexesBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemSettingsIndexesSortableIndexesBinding>inflateInternal(inflater, R.layout.list_item_settings_indexes_sortable_indexes, null, false, component);
    }

    /**
     * Binds to an existing view; the cast assumes the view came from this row layout.
     */
    @NonNull
    public static ListItemSettingsIndexesSortableIndexesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSettingsIndexesSortableIndexesBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ListItemSettingsIndexesSortableIndexesBinding)bind(component, view, R.layout.list_item_settings_indexes_sortable_indexes);
    }
}
