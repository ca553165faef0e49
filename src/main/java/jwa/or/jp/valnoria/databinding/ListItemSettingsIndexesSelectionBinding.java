/*
 * Declares the Android Data Binding contract for the indexes-selection list row. It exposes the
 * row's four views as final fields and holds the item data and a click listener as bindable
 * properties. Its static factories inflate or bind R.layout.list_item_settings_indexes_selection.
 * The setters are abstract, so values reach the views only through the concrete subclass, which
 * records each change and schedules a rebind; the getters here just return the last stored value.
 * Each factory without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.indexes.register.selection.IndexesSelectionViewModel;

public abstract class ListItemSettingsIndexesSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView noteOfCaution;

    @NonNull
    public final MaterialTextView title;

    /**
     * Last value given to setViewData. It may be null, in which case the subclass leaves both
     * texts empty and hides the caution and check views.
     */
    @Bindable
    protected IndexesSelectionViewModel.ItemViewData mViewData;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Receives views the subclass has already located. _localFieldCount is the number of
     * observable fields the binding tracks, and the subclass passes zero.
     */
    protected ListItemSettingsIndexesSelectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView checkImage, ImageView iconImage, TextView noteOfCaution,
        MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.iconImage = iconImage;
        this.noteOfCaution = noteOfCaution;
        this.title = title;
    }

    public abstract void setViewData(@Nullable IndexesSelectionViewModel.ItemViewData viewData);

    /**
     * Returns the stored item without touching the views, so until the pending rebind runs it can
     * differ from what is on screen.
     */
    @Nullable
    public IndexesSelectionViewModel.ItemViewData getViewData() {
        return mViewData;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The parent supplies layout params during inflation; with attachToRoot false the caller must
     * add the root view itself.
     */
    @NonNull
    public static ListItemSettingsIndexesSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSettingsIndexesSelectionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemSettingsIndexesSelectionBinding>inflateInternal(inflater, R.layout.list_item_settings_indexes_selection, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false to inflateInternal, so the returned root is
     * detached.
     */
    @NonNull
    public static ListItemSettingsIndexesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSettingsIndexesSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemSettingsIndexesSelectionBinding>inflateInternal(inflater, R.layout.list_item_settings_indexes_selection, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast in the component variant assumes the view
     * came from this row layout.
     */
    @NonNull
    public static ListItemSettingsIndexesSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSettingsIndexesSelectionBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ListItemSettingsIndexesSelectionBinding)bind(component, view, R.layout.list_item_settings_indexes_selection);
    }
}
