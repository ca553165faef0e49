/*
 * Declares the typed binding for the activity_live_near layout, holding its EpoxyRecyclerView and
 * a bindable LiveNearViewModel. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_live_near, and the shorter forms
 * supply DataBindingUtil's default component. Subclasses implement setViewModel.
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
import jwa.or.jp.valnoria.contents.live.LiveNearViewModel;

public abstract class ActivityLiveNearBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView epoxyRecyclerView;

    /**
     * Only subclasses assign this, through setViewModel; callers read it with getViewModel.
     */
    @Bindable
    protected LiveNearViewModel mViewModel;

    protected ActivityLiveNearBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EpoxyRecyclerView epoxyRecyclerView) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.epoxyRecyclerView = epoxyRecyclerView;
    }
    public abstract void setViewModel(@Nullable LiveNearViewModel viewModel);

    @Nullable
    public LiveNearViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLiveNearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveNearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLiveNearBinding>inflateInternal(inflater, R.layout.activity_live_near, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static ActivityLiveNearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveNearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLiveNearBinding>inflateInternal(inflater, R.layout.activity_live_near, null, false, component);
    }
    @NonNull
    public static ActivityLiveNearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveNearBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_live_near.
        return (ActivityLiveNearBinding)bind(component, view, R.layout.activity_live_near);
    }
}
