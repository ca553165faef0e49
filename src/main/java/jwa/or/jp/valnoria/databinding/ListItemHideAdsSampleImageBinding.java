/*
 * Declares the binding for the list_item_hide_ads_sample_image layout. It holds the layout's image
 * view and a nullable image resource variable. Its static inflate and bind entry points all reach
 * ViewDataBinding with that layout id, and they use DataBindingUtil's default component when none
 * is passed. The subclass implements setImageRes, which is the only way a value gets to the view.
 * getImageRes returns whatever was stored last.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 広告非表示サンプル画像のアイテムViewレイアウトをBindingするためのクラスです。
 *
 */
@SuppressWarnings("unused")
public abstract class ListItemHideAdsSampleImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Stays null until setImageRes is called, and getImageRes returns it unchanged.
     */
    @Bindable
    protected Integer mImageRes;

    protected ListItemHideAdsSampleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the image changes on
     * the next binding pass rather than at once. Null is accepted.
     */
    public abstract void setImageRes(@Nullable Integer ImageRes);

    @Nullable
    public Integer getImageRes() {
        return mImageRes;
    }

    @NonNull
    public static ListItemHideAdsSampleImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and lands in the deprecated four-argument
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemHideAdsSampleImageBinding>inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_image, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemHideAdsSampleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view, so no parent layout params
        // are applied to it.
        return ViewDataBinding.<ListItemHideAdsSampleImageBinding>inflateInternal(inflater, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_image, null, false, component);
    }
    @NonNull
    public static ListItemHideAdsSampleImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHideAdsSampleImageBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The cast relies on view being the root of list_item_hide_ads_sample_image.
        return (ListItemHideAdsSampleImageBinding)bind(component, view, jwa.or.jp.valnoria.R.layout.list_item_hide_ads_sample_image);
    }
}
