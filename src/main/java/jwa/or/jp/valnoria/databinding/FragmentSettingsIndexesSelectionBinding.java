/*
 * Abstract binding for the indexes selection layout, exposing its EpoxyRecyclerView and the view
 * model slot. Every inflate and bind overload ends in the data binding library with this layout's
 * resource id. The overloads without a component pass DataBindingUtil's default one, and the
 * concrete subclass implements setViewModel.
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

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.indexes.register.selection.IndexesSelectionViewModel;

public abstract class FragmentSettingsIndexesSelectionBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view the subclass located by id.
     */
    public final EpoxyRecyclerView epoxyRecyclerView;

    @Bindable
    protected IndexesSelectionViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass tracks.
     */
    protected FragmentSettingsIndexesSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, EpoxyRecyclerView epoxyRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epoxyRecyclerView = epoxyRecyclerView;
    }

    public abstract void setViewModel(@Nullable IndexesSelectionViewModel viewModel);

    @Nullable
    public IndexesSelectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsIndexesSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsIndexesSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentSettingsIndexesSelectionBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsIndexesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsIndexesSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the resulting root view.
        return ViewDataBinding.<FragmentSettingsIndexesSelectionBinding>inflateInternal(inflater, R.layout.fragment_settings_indexes_selection, null, false, component);
    }

    public static FragmentSettingsIndexesSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsIndexesSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (FragmentSettingsIndexesSelectionBinding)bind(component, view, R.layout.fragment_settings_indexes_selection);
    }
}
