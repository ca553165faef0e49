/*
 * Typed binding for a prefecture-selection row with five bindable inputs: an enabled flag, a title
 * text, a click listener, an ItemViewData and an animated-visibility value. All five are reference
 * types, so each can be null. It exposes the icon image, the right-arrow ConstraintLayout and the
 * title text view. Its static inflate and bind overloads use the
 * list_item_settings_forecast_point_selection_pref layout. The setters are abstract; the subclass
 * records which input changed and applies it on the next binding pass.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.point.city.PrefSelectionViewModel;

public abstract class ListItemSettingsForecastPointSelectionPrefBinding extends ViewDataBinding {
    /**
     * A Boolean rather than a boolean, so "not set" (null) differs from false; the subclass treats
     * null as enabled.
     */
    @Nullable
    @Bindable
    protected Boolean mEnabled;
    /**
     * Fallback title, used only when no ItemViewData is set; when that is also null the subclass
     * shows "---".
     */
    @Nullable
    @Bindable
    protected String mTitleText;
    @Nullable
    @Bindable
    protected View.OnClickListener mClickListener;
    @Nullable
    @Bindable
    protected PrefSelectionViewModel.ItemViewData mViewData;
    /**
     * An Integer, so it can be null; the subclass then passes 0 to its visibility adapter.
     */
    @Nullable
    @Bindable
    protected Integer mAnimVisibility;

    /**
     * The subclass passes the layout root as rightArrowRoot, so that one ConstraintLayout is both
     * the row root and the arrow container.
     */
    protected ListItemSettingsForecastPointSelectionPrefBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView  iconImageview, ConstraintLayout  rightArrowRoot, TextView  titleTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageview = iconImageview;
        this.rightArrowRoot = rightArrowRoot;
        this.titleTextview = titleTextview;
    }
    /**
     * Implementations must store the value and request a rebind; getEnabled returns it unchanged.
     */
    public abstract void setEnabled(@Nullable Boolean Enabled);
    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }
    public abstract void setTitleText(@Nullable String TitleText);
    @Nullable
    public String getTitleText() {
        return mTitleText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * When set, this item's title takes priority over titleText.
     */
    public abstract void setViewData(@Nullable PrefSelectionViewModel.ItemViewData ViewData);
    @Nullable
    public PrefSelectionViewModel.ItemViewData getViewData() {
        return mViewData;
    }
    public abstract void setAnimVisibility(@Nullable Integer AnimVisibility);
    @Nullable
    public Integer getAnimVisibility() {
        return mAnimVisibility;
    }

    @NonNull
    public static ListItemSettingsForecastPointSelectionPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSettingsForecastPointSelectionPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemSettingsForecastPointSelectionPrefBinding)inflateInternal(inflater, R.layout.list_item_settings_forecast_point_selection_pref, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemSettingsForecastPointSelectionPrefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSettingsForecastPointSelectionPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, as in a list adapter that attaches the row
        // itself.
        return (ListItemSettingsForecastPointSelectionPrefBinding)inflateInternal(inflater, R.layout.list_item_settings_forecast_point_selection_pref, null, false, component);
    }
    @NonNull
    public static ListItemSettingsForecastPointSelectionPrefBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSettingsForecastPointSelectionPrefBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemSettingsForecastPointSelectionPrefBinding)bind(component, view, R.layout.list_item_settings_forecast_point_selection_pref);
    }
    /**
     * Public final view references, set once in the constructor.
     */
    @NonNull
    public final ImageView iconImageview;
    @NonNull
    public final ConstraintLayout rightArrowRoot;
    @NonNull
    public final TextView titleTextview;
}
