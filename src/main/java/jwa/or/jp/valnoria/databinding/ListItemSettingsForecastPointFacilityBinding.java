/*
 * Holds typed references to the three views of the facility list-item layout, along with its two
 * bindable inputs: an item view-data object and a click listener. The static factories inflate or
 * bind that layout, and each path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_settings_forecast_point_facility. The concrete subclass that comes back is
 * therefore the one tied to that layout. Setters are abstract and the subclass stores the value
 * and schedules a rebind; the getters here only return the protected fields.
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
import jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel;

public abstract class ListItemSettingsForecastPointFacilityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only through setViewData; null is allowed, and the subclass in this document then
   * shows the title "---" with the check mark hidden.
   */
  @Bindable
  protected FacilitySelectionViewModel.ItemViewData mViewData;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass in this document passes 0
   * and its onFieldChange always returns false, so no observable field is tracked.
   */
  protected ListItemSettingsForecastPointFacilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImageView, ImageView rightImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewData(@Nullable FacilitySelectionViewModel.ItemViewData viewData);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public FacilitySelectionViewModel.ItemViewData getViewData() {
    return mViewData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not yet
   * added to it, the usual shape for list-item rows.
   */
  @NonNull
  public static ListItemSettingsForecastPointFacilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the non-deprecated overloads reach it by passing
   * DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  @Deprecated
  public static ListItemSettingsForecastPointFacilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsForecastPointFacilityBinding>inflateInternal(inflater, R.layout.list_item_settings_forecast_point_facility, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsForecastPointFacilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
   * from a container until it is added to one.
   */
  @NonNull
  @Deprecated
  public static ListItemSettingsForecastPointFacilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsForecastPointFacilityBinding>inflateInternal(inflater, R.layout.list_item_settings_forecast_point_facility, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * list_item_settings_forecast_point_facility.
   */
  public static ListItemSettingsForecastPointFacilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsForecastPointFacilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemSettingsForecastPointFacilityBinding)bind(component, view, R.layout.list_item_settings_forecast_point_facility);
  }
}
