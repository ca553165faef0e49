/*
 * Holds typed references to the terms-of-use layout, together with a TermOfUseViewModel slot. The
 * views are the agree and not-agree buttons, the LinearLayout behind them, the ConstraintLayout
 * named termOfUse and the WebView. The static inflate and bind methods fetch
 * R.layout.fragment_term_of_use through DataBindingUtil, falling back to the default component,
 * and cast the result to this type. The concrete subclass supplies the views and implements
 * setViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.termofuse.TermOfUseViewModel;

public abstract class FragmentTermOfUseBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned only in the constructor. The concrete binding writes
     * no data into them, so callers set listeners and content themselves.
     */
    public final MaterialButton agreeButton;

    public final LinearLayout buttonsBackgroundView;

    public final MaterialButton notAgreeButton;

    public final ConstraintLayout termOfUse;

    public final WebView webView;



    /**
     * Readable through getViewModel, but no binding step in the subclass reads it.
     */
    @Bindable
    @Nullable
    protected TermOfUseViewModel mViewModel;

    public TermOfUseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TermOfUseViewModel viewModel);

    protected FragmentTermOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , MaterialButton agreeButton
                                       , LinearLayout buttonsBackgroundView
                                       , MaterialButton notAgreeButton
                                       , ConstraintLayout termOfUse
                                       , WebView webView
    ) {
        // The subclass passes zero here because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.buttonsBackgroundView = buttonsBackgroundView;
        this.notAgreeButton = notAgreeButton;
        this.termOfUse = termOfUse;
        this.webView = webView;
    }

    @NonNull
    public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params.
        return (FragmentTermOfUseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_term_of_use, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return (FragmentTermOfUseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_term_of_use, null, false, component);
    }

    public static FragmentTermOfUseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTermOfUseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_term_of_use.
        return (FragmentTermOfUseBinding)bind(component, view, R.layout.fragment_term_of_use);
    }
}
