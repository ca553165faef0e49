/*
 * Declares the binding for the list_item_inhouseads layout. It exposes the body and title text
 * views, the image view, a frame layout and a nullable InHouseAdsViewData variable. The subclass
 * fills the title, body and image from the view data and forwards clicks on the root to it. The
 * frame layout is only looked up, never bound. Static inflate and bind overloads pass this layout
 * id to ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.model.data.InHouseAdsViewData;

@SuppressWarnings("unused")
public abstract class ListItemInhouseadsBinding extends ViewDataBinding {
    @NonNull
    public final TextView body;
    /**
     * The subclass maps this view by id so that it gets a slot, but no expression writes to it.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    /**
     * Drives the title, body, image and click handling. When null, the title and body bind as
     * empty strings, the image URL binds as null, and clicks do nothing.
     */
    @Bindable
    protected InHouseAdsViewData mViewData;

    /**
     * The parameters come in the order body, frameLayout, image, title, which the subclass fills
     * from binding slots 3, 4, 1 and 2.
     */
    protected ListItemInhouseadsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView body, FrameLayout frameLayout, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.frameLayout = frameLayout;
        this.image = image;
        this.title = title;
    }

    public abstract void setViewData(@Nullable InHouseAdsViewData ViewData);

    @Nullable
    public InHouseAdsViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static ListItemInhouseadsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and continues in the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemInhouseadsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Parented inflation ends here, and attachToRoot decides whether the view is added to
        // root.
        return ViewDataBinding.<ListItemInhouseadsBinding>inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.list_item_inhouseads, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemInhouseadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemInhouseadsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view without parent layout params.
        return ViewDataBinding.<ListItemInhouseadsBinding>inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.list_item_inhouseads, null, false, component);
    }
    @NonNull
    public static ListItemInhouseadsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemInhouseadsBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // The cast relies on view having been inflated from list_item_inhouseads.
        return (ListItemInhouseadsBinding)bind(component, view, jwa.or.jp.valnoria.R.layout.list_item_inhouseads);
    }
}
