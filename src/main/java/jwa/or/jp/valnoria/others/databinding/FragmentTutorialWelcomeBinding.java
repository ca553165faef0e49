/*
 * Gives typed access to the fragment_tutorial_welcome layout: static factories either inflate that
 * layout or attach to an already inflated view, and each returns the binding object the data
 * binding library creates for it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Every path therefore ends in ViewDataBinding.inflateInternal or bind with the same layout id.
 * The class declares no views or variables of its own.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;

@SuppressWarnings("unused")
public abstract class FragmentTutorialWelcomeBinding extends ViewDataBinding {



    /**
     * Hands the binding component, root view and count of observed local fields straight to
     * ViewDataBinding.
     */
    protected FragmentTutorialWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout parameters for the inflated view,
        // following the usual LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTutorialWelcomeBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.fragment_tutorial_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTutorialWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial_welcome
                , null, false, component);
    }

    public static FragmentTutorialWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTutorialWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTutorialWelcomeBinding) bind(component, view, R.layout.fragment_tutorial_welcome);
    }
}
