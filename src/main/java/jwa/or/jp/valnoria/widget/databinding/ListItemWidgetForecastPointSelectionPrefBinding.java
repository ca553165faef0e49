/*
 * Defines the data binding for a list row that shows an icon and a title, and holds the bound item
 * data and the click listener for that row. The static inflate methods build the binding by
 * inflating the row layout through ViewDataBinding.inflateInternal. The bind methods attach it to
 * a view that has already been inflated. The concrete subclass implements the two setters, which
 * store a value and schedule a rebind; the getters simply return the stored fields. Each overload
 * that takes no component passes DataBindingUtil.getDefaultComponent() instead.
 */
package jwa.or.jp.valnoria.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData;
import jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowOnClickListener;
import jwa.or.jp.valnoria.widget.R;

public abstract class ListItemWidgetForecastPointSelectionPrefBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView iconImageview;

  @NonNull
  public final MaterialTextView titleTextview;

  /**
   * The item whose title appears in the row; the click listener also receives it when the row is
   * clicked.
   */
  @Bindable
  protected MapPrefEntryAssetsData mViewData;

  /**
   * Receives the row view and the current item on each click; when it is null, clicks do nothing.
   */
  @Bindable
  protected ListItemRightArrowOnClickListener mClickListener;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the base class tracks for change notifications.
   */
  protected ListItemWidgetForecastPointSelectionPrefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView iconImageview, MaterialTextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageview = iconImageview;
    this.titleTextview = titleTextview;
  }

  /**
   * Implementations must store the value in mViewData and trigger a rebind, so the title text
   * follows the new item.
   */
  public abstract void setViewData(@Nullable MapPrefEntryAssetsData viewData);

  @Nullable
  public MapPrefEntryAssetsData getViewData() {
    return mViewData;
  }

  public abstract void setClickListener(@Nullable ListItemRightArrowOnClickListener clickListener);

  @Nullable
  public ListItemRightArrowOnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemWidgetForecastPointSelectionPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWidgetForecastPointSelectionPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated row is not
    // added to it, following LayoutInflater's rules.
    return ViewDataBinding.<ListItemWidgetForecastPointSelectionPrefBinding>inflateInternal(inflater, R.layout.list_item_widget_forecast_point_selection_pref, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWidgetForecastPointSelectionPrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWidgetForecastPointSelectionPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is never attached and gets no parent layout parameters.
    return ViewDataBinding.<ListItemWidgetForecastPointSelectionPrefBinding>inflateInternal(inflater, R.layout.list_item_widget_forecast_point_selection_pref, null, false, component);
  }

  public static ListItemWidgetForecastPointSelectionPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWidgetForecastPointSelectionPrefBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it to this type.
    return (ListItemWidgetForecastPointSelectionPrefBinding)bind(component, view, R.layout.list_item_widget_forecast_point_selection_pref);
  }
}
