/*
 * Declares the binding for a checkable text row. It exposes the right image view and the title
 * text view, keeps the bindable listener and view data, and offers static factories that inflate
 * the text-check layout or bind an existing view. A subclass implements the setters and the view
 * updates.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListviewItemTextCheckBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rightImageView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Set through setListener in the subclass; getListener returns it as stored.
     */
    @Bindable
    protected jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener mListener;
    /**
     * The view data the row is drawn from; it is null until setViewData is called.
     */
    @Bindable
    protected jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckViewData mViewData;
    protected ListviewItemTextCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView rightImageView
        , TextView titleTextView
    ) {
        // The two view references are fixed at construction; the root layout is not exposed by
        // this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.rightImageView = rightImageView;
        this.titleTextView = titleTextView;
    }
    /**
     * Both setters are abstract, so the subclass can mark its dirty bits and request a rebind as
     * well as store the value.
     */
    public abstract void setListener(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener Listener);
    public abstract void setViewData(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckViewData ViewData);
    @Nullable
    public jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener getListener() {
        return mListener;
    }
    @Nullable
    public jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckViewData getViewData() {
        return mViewData;
    }
    @NonNull
    public static ListviewItemTextCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the DataBindingUtil default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemTextCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the text-check layout into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<ListviewItemTextCheckBinding>inflateInternal(inflater, R.layout.listview_item_text_check, root, attachToRoot, component);
    }
    @NonNull
    public static ListviewItemTextCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemTextCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller adds the returned root view to a container.
        return ViewDataBinding.<ListviewItemTextCheckBinding>inflateInternal(inflater, R.layout.listview_item_text_check, null, false, component);
    }
    @NonNull
    public static ListviewItemTextCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemTextCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from the text-check layout and casts the result to this
        // type.
        return (ListviewItemTextCheckBinding)bind(component, view, R.layout.listview_item_text_check);
    }
}
