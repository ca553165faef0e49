/*
 * Abstract binding for the list_item_live_recent_entries layout: it keeps ten TextViews and two
 * LinearLayouts from that layout as final fields, plus one bindable TenkijpLivedData value. Static
 * inflate and bind methods create an instance for a new or an existing view through
 * ViewDataBinding, using either the default or a given component. setLivedData is implemented by a
 * subclass, which decides how the data reaches the views.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.TenkijpLivedData;

public abstract class ListItemLiveRecentEntriesBinding extends ViewDataBinding {
    @NonNull
    public final TextView extremeMaxT;
    @NonNull
    public final TextView extremeMaxTTime;
    @NonNull
    public final TextView extremeMinT;
    @NonNull
    public final TextView extremeMinTTime;
    @NonNull
    public final LinearLayout liveExtreme;
    @NonNull
    public final LinearLayout recentEntryLayout;
    @NonNull
    public final TextView recentPrecipitation;
    @NonNull
    public final TextView recentSunshineTextView;
    @NonNull
    public final TextView recentSunshineUnitTextView;
    @NonNull
    public final TextView recentTemperatureTextView;
    @NonNull
    public final TextView recentWindDirection;
    @NonNull
    public final TextView recentWindSpeed;
    /**
     * Holds the value last set; getLivedData returns it as is, which is null before any set.
     */
    @Bindable
    protected TenkijpLivedData mLivedData;

    /**
     * Views arrive already found in the inflated layout, in the parameter order declared here;
     * most share the TextView type, so a caller that swapped two of them would still compile.
     */
    protected ListItemLiveRecentEntriesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView extremeMaxT, TextView extremeMaxTTime,
            TextView extremeMinT, TextView extremeMinTTime, LinearLayout liveExtreme,
            LinearLayout recentEntryLayout, TextView recentPrecipitation,
            TextView recentSunshineTextView, TextView recentSunshineUnitTextView,
            TextView recentTemperatureTextView, TextView recentWindDirection,
            TextView recentWindSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extremeMaxT = extremeMaxT;
        this.extremeMaxTTime = extremeMaxTTime;
        this.extremeMinT = extremeMinT;
        this.extremeMinTTime = extremeMinTTime;
        this.liveExtreme = liveExtreme;
        this.recentEntryLayout = recentEntryLayout;
        this.recentPrecipitation = recentPrecipitation;
        this.recentSunshineTextView = recentSunshineTextView;
        this.recentSunshineUnitTextView = recentSunshineUnitTextView;
        this.recentTemperatureTextView = recentTemperatureTextView;
        this.recentWindDirection = recentWindDirection;
        this.recentWindSpeed = recentWindSpeed;
    }

    /**
     * Declared without a body, so each subclass stores the value and schedules its own view
     * updates.
     */
    public abstract void setLivedData(@Nullable TenkijpLivedData livedData);

    @Nullable
    public TenkijpLivedData getLivedData() {
        return mLivedData;
    }

    @NonNull
    public static ListItemLiveRecentEntriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLiveRecentEntriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_live_recent_entries into root, attaching only when
        // attachToRoot is true, and returns the binding cast to this type.
        return ViewDataBinding.<ListItemLiveRecentEntriesBinding>inflateInternal(inflater, R.layout.list_item_live_recent_entries, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemLiveRecentEntriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLiveRecentEntriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the view comes back standalone.
        return ViewDataBinding.<ListItemLiveRecentEntriesBinding>inflateInternal(inflater, R.layout.list_item_live_recent_entries, null, false, component);
    }

    public static ListItemLiveRecentEntriesBinding bind(@NonNull View view) {
        // Uses the default component to bind a view that has already been inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemLiveRecentEntriesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from list_item_live_recent_entries.
        return (ListItemLiveRecentEntriesBinding)bind(component, view, R.layout.list_item_live_recent_entries);
    }
}
