/*
 * Holds typed references to the views of the list_item_earthquake_top layout and the
 * EarthquakeItemViewData they show, with static factories that inflate that layout or attach to a
 * view already inflated from it. Each factory passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the subclass created there fills
 * the final view fields through the constructor. The view data changes only through the abstract
 * setViewData, which leaves the refresh to the subclass.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.EarthquakeItemViewData;

/**
 * The nine view fields are final and set once in the constructor, so they stay valid for the life
 * of the binding.
 */
public abstract class ListItemEarthquakeTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView centerName;

  @NonNull
  public final AppCompatTextView forecastComment;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout linearLayout9;

  @NonNull
  public final AppCompatTextView magnitude;

  @NonNull
  public final ImageView maxLevelIcon;

  /**
   * getViewData reads this field and the subclass's setViewData writes it; assigning it directly
   * would skip the rebind that setViewData requests.
   */
  @Bindable
  protected EarthquakeItemViewData mViewData;

  /**
   * _localFieldCount sizes the base class's table of observed fields; each view argument, in fixed
   * order, goes to the field of the same name.
   */
  protected ListItemEarthquakeTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      AppCompatTextView centerName, AppCompatTextView forecastComment,
      AppCompatTextView headlineText, ImageView image, ConstraintLayout linearLayout9,
      AppCompatTextView magnitude, ImageView maxLevelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.centerName = centerName;
    this.forecastComment = forecastComment;
    this.headlineText = headlineText;
    this.image = image;
    this.linearLayout9 = linearLayout9;
    this.magnitude = magnitude;
    this.maxLevelIcon = maxLevelIcon;
  }

  /**
   * Left abstract so the implementation can record the change and request a rebind; null is
   * allowed.
   */
  public abstract void setViewData(@Nullable EarthquakeItemViewData viewData);

  @Nullable
  public EarthquakeItemViewData getViewData() {
    return mViewData;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * params and the row is not added to it.
   */
  @NonNull
  public static ListItemEarthquakeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemEarthquakeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_earthquake_top and returns the binding built for
    // it; component may be null.
    return ViewDataBinding.<ListItemEarthquakeTopBinding>inflateInternal(inflater, R.layout.list_item_earthquake_top, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEarthquakeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemEarthquakeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemEarthquakeTopBinding>inflateInternal(inflater, R.layout.list_item_earthquake_top, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.list_item_earthquake_top, since that layout id chooses
   * the binding type.
   */
  @NonNull
  public static ListItemEarthquakeTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemEarthquakeTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind creates the binding that belongs to
    // R.layout.list_item_earthquake_top.
    return (ListItemEarthquakeTopBinding)bind(component, view, R.layout.list_item_earthquake_top);
  }
}
