/*
 * Declares the Data Binding contract for a section header row in the indexes selection list, which
 * has one title view and a single bindable title string. The factories inflate or bind
 * R.layout.list_item_settings_indexes_selection_section_header. The overloads without a component
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). setTitle is abstract
 * so that the subclass can mark the title dirty and schedule a rebind. getTitle returns the stored
 * string, which may not be on screen yet.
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

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.R;

public abstract class ListItemSettingsIndexesSelectionSectionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleTextView;

    /**
     * Backing value for getTitle. It may be null, and the subclass passes it to the view
     * unchanged.
     */
    @Bindable
    protected String mTitle;

    protected ListItemSettingsIndexesSelectionSectionHeaderBinding(Object _bindingComponent,
        View _root, int _localFieldCount, MaterialTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * The parent is used during inflation; when attachToRoot is false the caller adds the root
     * view itself.
     */
    @NonNull
    public static ListItemSettingsIndexesSelectionSectionHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSettingsIndexesSelectionSectionHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemSettingsIndexesSelectionSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_indexes_selection_section_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and returns a detached root.
     */
    @NonNull
    public static ListItemSettingsIndexesSelectionSectionHeaderBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSettingsIndexesSelectionSectionHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemSettingsIndexesSelectionSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_settings_indexes_selection_section_header, null, false, component);
    }

    /**
     * Binds to an existing view; the cast in the component variant assumes the view was inflated
     * from the section header layout.
     */
    @NonNull
    public static ListItemSettingsIndexesSelectionSectionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSettingsIndexesSelectionSectionHeaderBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ListItemSettingsIndexesSelectionSectionHeaderBinding)bind(component, view, R.layout.list_item_settings_indexes_selection_section_header);
    }
}
