/*
 * Declares the typed view holder for one city row in the forecast-days widget's point selection
 * list, built from layout list_item_widget_forecast_point_selection_city. It exposes titleTextview
 * and holds two bindable values, an ItemViewData and a ListViewItemTextCheckOnClickListener, whose
 * setters a subclass implements. Rows come from inflate or from bind on an existing view. The
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads, and those do the work.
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
import jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener;
import jwa.or.jp.valnoria.widget.forecastdays.settings.ForecastDaysWidgetConfigCityViewModel;

public abstract class ListItemWidgetForecastPointSelectionCityBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleTextview;

  /**
   * The listener that receives row clicks together with the current view data. It is null until
   * setClickListener is called.
   */
  @Bindable
  protected ListViewItemTextCheckOnClickListener mClickListener;

  /**
   * Supplies the row text. While it is null the implementation shows a placeholder instead.
   */
  @Bindable
  protected ForecastDaysWidgetConfigCityViewModel.ItemViewData mViewData;

  /**
   * Only the title view is passed up. The root layout is kept by the subclass itself.
   */
  protected ListItemWidgetForecastPointSelectionCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextview = titleTextview;
  }

  /**
   * Accepts null. The implementation then drops clicks instead of forwarding them.
   */
  public abstract void setClickListener(@Nullable ListViewItemTextCheckOnClickListener clickListener);

  @Nullable
  public ListViewItemTextCheckOnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Accepts null. The implementation then shows "---" in titleTextview.
   */
  public abstract void setViewData(@Nullable ForecastDaysWidgetConfigCityViewModel.ItemViewData viewData);

  @Nullable
  public ForecastDaysWidgetConfigCityViewModel.ItemViewData getViewData() {
    return mViewData;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the new row is added to it.
   */
  @NonNull
  public static ListItemWidgetForecastPointSelectionCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemWidgetForecastPointSelectionCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout and creates the binding, keyed by the
    // layout resource id.
    return ViewDataBinding.<ListItemWidgetForecastPointSelectionCityBinding>inflateInternal(inflater, R.layout.list_item_widget_forecast_point_selection_city, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWidgetForecastPointSelectionCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemWidgetForecastPointSelectionCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated with no parent and left unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ListItemWidgetForecastPointSelectionCityBinding>inflateInternal(inflater, R.layout.list_item_widget_forecast_point_selection_city, null, false, component);
  }

  public static ListItemWidgetForecastPointSelectionCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemWidgetForecastPointSelectionCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_widget_forecast_point_selection_city.
    return (ListItemWidgetForecastPointSelectionCityBinding)bind(component, view, R.layout.list_item_widget_forecast_point_selection_city);
  }
}
