/*
 * Declares the binding for the section-header row layout. It holds the root constraint layout, the
 * title text view and the bindable title string, and it offers static factories that inflate that
 * layout or bind an existing view. A subclass performs the view updates.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListviewItemSectionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout11;
    @NonNull
    public final TextView titleTextView;
    /**
     * Written by the subclass setter; getTitleText returns it as last set, which is null before
     * any set.
     */
    @Bindable
    protected String mTitleText;
    protected ListviewItemSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout linearLayout11
        , TextView titleTextView
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the view
        // references are assigned once here and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout11 = linearLayout11;
        this.titleTextView = titleTextView;
    }
    public abstract void setTitleText(@Nullable String TitleText);
    @Nullable
    public String getTitleText() {
        return mTitleText;
    }
    @NonNull
    public static ListviewItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the section-header layout into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<ListviewItemSectionHeaderBinding>inflateInternal(inflater, R.layout.listview_item_section_header, root, attachToRoot, component);
    }
    @NonNull
    public static ListviewItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<ListviewItemSectionHeaderBinding>inflateInternal(inflater, R.layout.listview_item_section_header, null, false, component);
    }
    @NonNull
    public static ListviewItemSectionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this binding
        // type.
        return (ListviewItemSectionHeaderBinding)bind(component, view, R.layout.listview_item_section_header);
    }
}
