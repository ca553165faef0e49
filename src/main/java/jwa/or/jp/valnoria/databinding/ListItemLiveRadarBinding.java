/*
 * Abstract binding for the list_item_live_radar layout that holds its three ImageViews and its
 * LinearLayout, plus four bindable values: a click listener and three image URL strings. Static
 * inflate and bind methods create an instance, or attach one to an existing view, through
 * ViewDataBinding. The abstract setters are implemented by a subclass, which also turns the values
 * into view updates.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.live.TenkijpLivedActivity;

public abstract class ListItemLiveRadarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView areaImageView;
    @NonNull
    public final ImageView japanDetailImageView;
    @NonNull
    public final LinearLayout liveImageLayout;
    @NonNull
    public final ImageView prefImageView;
    /**
     * The subclass reads this field at click time, so each click uses whichever listener is
     * current.
     */
    @Bindable
    protected TenkijpLivedActivity.RadarImageOnClickListener mClickListener;
    @Bindable
    protected String mJapanImageUrl;
    @Bindable
    protected String mAreaImageUrl;
    @Bindable
    protected String mPrefImageUrl;

    /**
     * Receives views already found in the inflated layout and stores them as final fields; the
     * local field count goes straight to ViewDataBinding.
     */
    protected ListItemLiveRadarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView areaImageView, ImageView japanDetailImageView, LinearLayout liveImageLayout, ImageView prefImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaImageView = areaImageView;
        this.japanDetailImageView = japanDetailImageView;
        this.liveImageLayout = liveImageLayout;
        this.prefImageView = prefImageView;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; the matching getter
     * only returns the stored field.
     */
    public abstract void setClickListener(@Nullable TenkijpLivedActivity.RadarImageOnClickListener clickListener);

    @Nullable
    public TenkijpLivedActivity.RadarImageOnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setJapanImageUrl(@Nullable String japanImageUrl);

    @Nullable
    public String getJapanImageUrl() {
        return mJapanImageUrl;
    }

    public abstract void setAreaImageUrl(@Nullable String areaImageUrl);

    @Nullable
    public String getAreaImageUrl() {
        return mAreaImageUrl;
    }

    public abstract void setPrefImageUrl(@Nullable String prefImageUrl);

    @Nullable
    public String getPrefImageUrl() {
        return mPrefImageUrl;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the inflated view is added
     * to root.
     */
    @NonNull
    public static ListItemLiveRadarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLiveRadarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the list_item_live_radar layout and returns its binding cast to
        // this type.
        return ViewDataBinding.<ListItemLiveRadarBinding>inflateInternal(inflater, R.layout.list_item_live_radar, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemLiveRadarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLiveRadarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is returned without being attached
        // anywhere.
        return ViewDataBinding.<ListItemLiveRadarBinding>inflateInternal(inflater, R.layout.list_item_live_radar, null, false, component);
    }

    public static ListItemLiveRadarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemLiveRadarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from list_item_live_radar; the cast assumes the view came
        // from that layout.
        return (ListItemLiveRadarBinding)bind(component, view, R.layout.list_item_live_radar);
    }
}
