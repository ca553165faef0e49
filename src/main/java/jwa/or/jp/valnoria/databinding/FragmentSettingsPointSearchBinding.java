/*
 * Holds typed references to the views of the point-search settings layout and to the
 * ForecastPointSearchViewModel they display. It also offers static factories that inflate that
 * layout or attach to a view that is already inflated. Each inflate overload without a component
 * argument fetches DataBindingUtil's default component and passes it to the overload that takes
 * one, which asks ViewDataBinding.inflateInternal for R.layout.fragment_settings_point_search and
 * casts the result. The bind methods work the same way for an existing view. The concrete subclass
 * fills the final view fields through the protected constructor and implements setViewModel, so
 * callers only need this abstract type.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.point.search.ForecastPointSearchViewModel;

public abstract class FragmentSettingsPointSearchBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once, in the constructor, from a slot of the subclass's
     * bindings array.
     */
    public final TextView countTextView;
    public final EpoxyRecyclerView recyclerView;

    public final MaterialCardView searchCardView;

    public final ConstraintLayout searchFrameLayout;

    public final SearchView searchView;



    @Bindable
    @Nullable
    protected ForecastPointSearchViewModel mViewModel;

    public ForecastPointSearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete binding stores the model here, raises a dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ForecastPointSearchViewModel viewModel);

    protected FragmentSettingsPointSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                 , TextView countTextView
                                                 , EpoxyRecyclerView recyclerView
                                                 , MaterialCardView searchCardView
                                                 , ConstraintLayout searchFrameLayout
                                                 , SearchView searchView
    ) {
        // _localFieldCount sizes the base class's table of observed fields. The subclass passes
        // one, for the result-count LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.countTextView = countTextView;
        this.recyclerView = recyclerView;
        this.searchCardView = searchCardView;
        this.searchFrameLayout = searchFrameLayout;
        this.searchView = searchView;
    }

    @NonNull
    public static FragmentSettingsPointSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsPointSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsPointSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout id ties the inflated layout to this binding type.
        // With a null root, attachToRoot has nothing to attach to.
        return (FragmentSettingsPointSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_point_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsPointSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentSettingsPointSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_point_search, null, false, component);
    }

    public static FragmentSettingsPointSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsPointSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the inherited ViewDataBinding.bind, which looks up the binding for this view and
        // layout id. The cast depends on the view having come from fragment_settings_point_search.
        return (FragmentSettingsPointSearchBinding)bind(component, view, R.layout.fragment_settings_point_search);
    }
}
