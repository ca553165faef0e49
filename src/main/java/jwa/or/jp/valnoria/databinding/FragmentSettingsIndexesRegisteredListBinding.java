/*
 * Abstract binding for the registered-indexes list layout, holding its add button, recycler view
 * and label plus the view model slot. Every static inflate and bind overload ends in the data
 * binding library with this layout's resource id. The overloads without a component argument pass
 * DataBindingUtil's default component, and the concrete subclass implements setViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.indexes.register.RegisteredIndexesListViewModel;

public abstract class FragmentSettingsIndexesRegisteredListBinding extends ViewDataBinding {

    public final AppCompatButton addButton;

    public final RecyclerView recyclerView;

    public final TextView registeredIndexesLabel;

    @Bindable
    protected RegisteredIndexesListViewModel mViewModel;

    /**
     * Receives views that the subclass has already located; _localFieldCount is the number of
     * observables the subclass watches through onFieldChange.
     */
    protected FragmentSettingsIndexesRegisteredListBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, AppCompatButton addButton, RecyclerView recyclerView,
                                                           TextView registeredIndexesLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.registeredIndexesLabel = registeredIndexesLabel;
    }

    public abstract void setViewModel(@Nullable RegisteredIndexesListViewModel viewModel);

    @Nullable
    public RegisteredIndexesListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsIndexesRegisteredListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsIndexesRegisteredListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return ViewDataBinding.<FragmentSettingsIndexesRegisteredListBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes_registered_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsIndexesRegisteredListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsIndexesRegisteredListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the resulting root view itself.
        return ViewDataBinding.<FragmentSettingsIndexesRegisteredListBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes_registered_list, null, false, component);
    }

    public static FragmentSettingsIndexesRegisteredListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsIndexesRegisteredListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (FragmentSettingsIndexesRegisteredListBinding)bind(component, view, R.layout.fragment_settings_indexes_registered_list);
    }
}
