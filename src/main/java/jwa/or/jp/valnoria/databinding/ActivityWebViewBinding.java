/*
 * Declares the binding for the activity_web_view layout and exposes its web view as a plain View.
 * The concrete class is left to the data binding library, which DataBindingUtil picks by layout
 * id. Each inflate and bind overload fills in the default DataBindingComponent or the parent
 * settings, forwards to the library, and casts the result to this type.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final View webView;

    /**
     * Subclasses pass the view they resolved from the layout; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
    public static ActivityWebViewBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable
                    android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWebViewBinding) android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebViewBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable
            android.databinding.DataBindingComponent bindingComponent) {
        // No parent and not attached, so the caller must add the returned root view to a hierarchy
        // itself.
        return (ActivityWebViewBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.activity_web_view, null, false, bindingComponent);
    }
    public static ActivityWebViewBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding bind(@android.support.annotation.NonNull View view,
                                              @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind looks up the binding class registered for the layout id, so the
        // view must come from activity_web_view for the cast to hold.
        return (ActivityWebViewBinding)bind(bindingComponent, view, R.layout.activity_web_view);
    }
}
