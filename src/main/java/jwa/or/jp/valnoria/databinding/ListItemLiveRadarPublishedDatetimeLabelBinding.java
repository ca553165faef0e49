/*
 * Abstract binding for the list_item_live_radar_published_datetime_label layout, holding its one
 * TextView and a bindable datetime text. The static inflate and bind methods create an instance,
 * or attach one to an existing view, through ViewDataBinding with the default or a given
 * component. setDatetimeText is implemented by a subclass, which pushes the text into the
 * TextView.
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

public abstract class ListItemLiveRadarPublishedDatetimeLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView publishedDatetime;
    /**
     * The subclass reads this during its binding pass, and getDatetimeText returns it unchanged,
     * null before any set.
     */
    @Bindable
    protected String mDatetimeText;

    protected ListItemLiveRadarPublishedDatetimeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView publishedDatetime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.publishedDatetime = publishedDatetime;
    }

    public abstract void setDatetimeText(@Nullable String datetimeText);

    @Nullable
    public String getDatetimeText() {
        return mDatetimeText;
    }

    @NonNull
    public static ListItemLiveRadarPublishedDatetimeLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and attaches to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLiveRadarPublishedDatetimeLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the label layout and casts the resulting binding to this type.
        return ViewDataBinding.<ListItemLiveRadarPublishedDatetimeLabelBinding>inflateInternal(inflater, R.layout.list_item_live_radar_published_datetime_label, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemLiveRadarPublishedDatetimeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLiveRadarPublishedDatetimeLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view is returned unattached.
        return ViewDataBinding.<ListItemLiveRadarPublishedDatetimeLabelBinding>inflateInternal(inflater, R.layout.list_item_live_radar_published_datetime_label, null, false, component);
    }

    public static ListItemLiveRadarPublishedDatetimeLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemLiveRadarPublishedDatetimeLabelBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from this same layout.
        return (ListItemLiveRadarPublishedDatetimeLabelBinding)bind(component, view, R.layout.list_item_live_radar_published_datetime_label);
    }
}
