/*
 * Holds typed references to the four views of the live_footer layout (an image view, two text
 * views and a linear layout) and one bound string, liveFooterObs, plus static factories that
 * inflate or bind that layout. The setter is abstract, so how the string reaches the views is left
 * to the subclass; the getter returns the last stored value.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiveFooterBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView liveFooterIconImageView;
    public final android.widget.TextView liveFooterRightNow;
    public final android.widget.LinearLayout liveFooterRightRoot;
    public final android.widget.TextView liveFooterRightTempo;
    // variables
    @Bindable
    protected java.lang.String mLiveFooterObs;

    public java.lang.String getLiveFooterObs() {
        return mLiveFooterObs;
    }

    public abstract void setLiveFooterObs(java.lang.String LiveFooterObs);

    /**
     * The four views arrive already located in the inflated layout and are stored once in final
     * fields; _localFieldCount goes straight to the superclass.
     */
    protected LiveFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView liveFooterIconImageView
        , android.widget.TextView liveFooterRightNow
        , android.widget.LinearLayout liveFooterRightRoot
        , android.widget.TextView liveFooterRightTempo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveFooterIconImageView = liveFooterIconImageView;
        this.liveFooterRightNow = liveFooterRightNow;
        this.liveFooterRightRoot = liveFooterRightRoot;
        this.liveFooterRightTempo = liveFooterRightTempo;
    }
    public static jwa.or.jp.valnoria.databinding.LiveFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static jwa.or.jp.valnoria.databinding.LiveFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (jwa.or.jp.valnoria.databinding.LiveFooterBinding)ViewDataBinding.inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.live_footer, root, attachToRoot, bindingComponent);
    }
    public static jwa.or.jp.valnoria.databinding.LiveFooterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static jwa.or.jp.valnoria.databinding.LiveFooterBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view wherever
        // it is needed.
        return (jwa.or.jp.valnoria.databinding.LiveFooterBinding)ViewDataBinding.inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.live_footer, null, false, bindingComponent);
    }
    public static jwa.or.jp.valnoria.databinding.LiveFooterBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static jwa.or.jp.valnoria.databinding.LiveFooterBinding bind(android.view.View view, Object bindingComponent) {
        return (jwa.or.jp.valnoria.databinding.LiveFooterBinding)bind(bindingComponent, view, jwa.or.jp.valnoria.R.layout.live_footer);
    }
}
