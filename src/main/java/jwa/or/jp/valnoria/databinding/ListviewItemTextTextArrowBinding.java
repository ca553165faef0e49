/*
 * Declares the view references and four bound values (title text, sub text, sub text colour and an
 * enabled flag) for a list row built from the listview_item_text_text_arrow layout, with static
 * factories that inflate or bind that layout. The setters are abstract, so the subclass that
 * implements them decides how each value reaches the views. The getters here just return the last
 * stored value.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListviewItemTextTextArrowBinding extends ViewDataBinding {
    /**
     * These final view references are assigned once in the constructor from the views the subclass
     * found in the layout.
     */
    public final android.widget.ImageView iconImageview;
    public final android.widget.LinearLayout rightArrowRoot;
    public final android.widget.TextView subTextView;
    public final android.widget.TextView titleTextView;
    // variables
    @Bindable
    protected java.lang.String mTitleText;

    public java.lang.Integer getSubTextColor() {
        return mSubTextColor;
    }

    public java.lang.Boolean getEnabled() {
        return mEnabled;
    }

    public java.lang.String getTitleText() {
        return mTitleText;
    }

    @Bindable
    protected java.lang.Integer mSubTextColor;
    @Bindable
    protected java.lang.String mSubText;
    @Bindable
    protected java.lang.Boolean mEnabled;

    public java.lang.String getSubText() {
        return mSubText;
    }

    public abstract void setEnabled(java.lang.Boolean Enabled);
    public abstract void setSubText(java.lang.String SubText);
    public abstract void setTitleText(java.lang.String TitleText);
    public abstract void setSubTextColor(java.lang.Integer SubTextColor);

    /**
     * _localFieldCount is the number of observable fields the binding watches; it is passed
     * straight to the superclass.
     */
    protected ListviewItemTextTextArrowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImageview
        , android.widget.LinearLayout rightArrowRoot
        , android.widget.TextView subTextView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageview = iconImageview;
        this.rightArrowRoot = rightArrowRoot;
        this.subTextView = subTextView;
        this.titleTextView = titleTextView;
    }
    public static jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding)ViewDataBinding.inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.listview_item_text_text_arrow, root, attachToRoot, bindingComponent);
    }
    public static jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the row is inflated unattached, so layout parameters from a parent are
        // not applied to its root.
        return (jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding)ViewDataBinding.inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.listview_item_text_text_arrow, null, false, bindingComponent);
    }
    public static jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding bind(android.view.View view, Object bindingComponent) {
        return (jwa.or.jp.valnoria.databinding.ListviewItemTextTextArrowBinding)bind(bindingComponent, view, jwa.or.jp.valnoria.R.layout.listview_item_text_text_arrow);
    }
}
