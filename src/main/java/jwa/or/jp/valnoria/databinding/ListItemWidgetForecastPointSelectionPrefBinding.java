/*
 * Holds the base data-binding type for the row layout
 * list_item_widget_forecast_point_selection_pref. It exposes the row's icon ImageView and title
 * TextView, and two bindable variables: a MapPrefEntryAssetsData and a
 * ListItemRightArrowOnClickListener. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Subclasses supply the setters
 * that store each variable and schedule a rebind, while the getters here only return the stored
 * field.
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
import jwa.or.jp.valnoria.model.assets.map.MapPrefEntryAssetsData;
import jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowOnClickListener;

public abstract class ListItemWidgetForecastPointSelectionPrefBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final TextView titleTextview;

  @Bindable
  protected MapPrefEntryAssetsData mViewData;

  /**
   * Holds the listener given to setClickListener, which may be null.
   */
  @Bindable
  protected ListItemRightArrowOnClickListener mClickListener;

  /**
   * The view references must already be resolved from the inflated root, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ListItemWidgetForecastPointSelectionPrefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImageview, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageview = iconImageview;
    this.titleTextview = titleTextview;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views immediately.
   */
  public abstract void setViewData(MapPrefEntryAssetsData viewData);

  public MapPrefEntryAssetsData getViewData() {
    return mViewData;
  }

  public abstract void setClickListener(ListItemRightArrowOnClickListener clickListener);

  public ListItemRightArrowOnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the process-wide default component.
   */
  @NonNull
  public static ListItemWidgetForecastPointSelectionPrefBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(
   *    inflater, R.layout.list_item_widget_forecast_point_selection_pref, root, attachToRoot,
   *    bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemWidgetForecastPointSelectionPrefBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies layout params, and attachToRoot decides whether the inflated row is added to
    // it, as with LayoutInflater.
    return (ListItemWidgetForecastPointSelectionPrefBinding)ViewDataBinding.<ListItemWidgetForecastPointSelectionPrefBinding>inflateInternal(inflater, R.layout.list_item_widget_forecast_point_selection_pref, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemWidgetForecastPointSelectionPrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_widget_forecast_point_selection_pref, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemWidgetForecastPointSelectionPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the row comes back detached and without parent
    // layout params.
    return (ListItemWidgetForecastPointSelectionPrefBinding)ViewDataBinding.<ListItemWidgetForecastPointSelectionPrefBinding>inflateInternal(inflater, R.layout.list_item_widget_forecast_point_selection_pref, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ListItemWidgetForecastPointSelectionPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemWidgetForecastPointSelectionPrefBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view really came from list_item_widget_forecast_point_selection_pref.
    return (ListItemWidgetForecastPointSelectionPrefBinding)bind(bindingComponent, view, R.layout.list_item_widget_forecast_point_selection_pref);
  }
}
