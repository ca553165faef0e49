/*
 * Gives typed access to the icon, check-mark image and title of the facility-type list item, and
 * exposes its two bindable inputs: an item view-data object and a click listener. The static
 * inflate and bind factories all pass R.layout.list_item_settings_forecast_point_facility_type to
 * ViewDataBinding, which hands back the concrete subclass for that layout. The subclass implements
 * both setters by storing the value and marking it dirty, and the getters here read the same
 * protected fields.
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
import jwa.or.jp.valnoria.contents.settings.point.facility.FacilityTypeSelectionViewModel;

public abstract class ListItemSettingsForecastPointFacilityTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Set through setViewData; in the subclass in this document a null value makes the row show
   * "---" as its title.
   */
  @Bindable
  protected FacilityTypeSelectionViewModel.ItemViewData mViewData;

  /**
   * Applied by the subclass to the root layout, not to either image or the title, so taps anywhere
   * on the row reach it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass in this document passes 0 for _localFieldCount, matching its onFieldChange, which
   * always returns false.
   */
  protected ListItemSettingsForecastPointFacilityTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImageView, ImageView rightImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewData(@Nullable FacilityTypeSelectionViewModel.ItemViewData viewData);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public FacilityTypeSelectionViewModel.ItemViewData getViewData() {
    return mViewData;
  }

  /**
   * The two non-deprecated inflate overloads and bind(View) differ from their deprecated partners
   * only in supplying DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ListItemSettingsForecastPointFacilityTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsForecastPointFacilityTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsForecastPointFacilityTypeBinding>inflateInternal(inflater, R.layout.list_item_settings_forecast_point_facility_type, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsForecastPointFacilityTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached: the parent is null and attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static ListItemSettingsForecastPointFacilityTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsForecastPointFacilityTypeBinding>inflateInternal(inflater, R.layout.list_item_settings_forecast_point_facility_type, null, false, component);
  }

  /**
   * Expects a view already inflated from the facility-type layout; the cast in the overload below
   * relies on that.
   */
  public static ListItemSettingsForecastPointFacilityTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsForecastPointFacilityTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemSettingsForecastPointFacilityTypeBinding)bind(component, view, R.layout.list_item_settings_forecast_point_facility_type);
  }
}
