/*
 * Holds typed references to the top settings screen: three included list-item bindings for the
 * city, indexes and push rows, each with its wrapping FrameLayout, plus the SettingsTopViewModel
 * they show. The static inflate and bind methods resolve R.layout.fragment_settings_top through
 * DataBindingUtil, using the default component when none is given, and cast the result to this
 * type. The concrete subclass supplies every field through the protected constructor and
 * implements setViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel;

public abstract class FragmentSettingsTopBinding extends ViewDataBinding {

    /**
     * These are nested bindings for the included rows. A row's own views and view data are reached
     * through them, not through this class.
     */
    public final ListItemSettingsBinding settingsCity;

    public final FrameLayout settingsCityFrame;

    public final ListItemSettingsBinding settingsIndexes;

    public final FrameLayout settingsIndexesFrame;

    public final ListItemSettingsBinding settingsPush;

    public final FrameLayout settingsPushFrame;



    @Bindable
    @Nullable
    protected SettingsTopViewModel mViewModel;

    public SettingsTopViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SettingsTopViewModel viewModel);

    protected FragmentSettingsTopBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , ListItemSettingsBinding settingsCity
                                         , FrameLayout settingsCityFrame
                                         , ListItemSettingsBinding settingsIndexes
                                         , FrameLayout settingsIndexesFrame
                                         , ListItemSettingsBinding settingsPush
                                         , FrameLayout settingsPushFrame
    ) {
        // The subclass passes three here, one observed slot for each included row binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsCity = settingsCity;
        this.settingsCityFrame = settingsCityFrame;
        this.settingsIndexes = settingsIndexes;
        this.settingsIndexesFrame = settingsIndexesFrame;
        this.settingsPush = settingsPush;
        this.settingsPushFrame = settingsPushFrame;
    }

    @NonNull
    public static FragmentSettingsTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root still supplies layout params but the view is not added
        // to it.
        return (FragmentSettingsTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_top, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return (FragmentSettingsTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_top, null, false, component);
    }

    public static FragmentSettingsTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_settings_top.
        return (FragmentSettingsTopBinding)bind(component, view, R.layout.fragment_settings_top);
    }
}
