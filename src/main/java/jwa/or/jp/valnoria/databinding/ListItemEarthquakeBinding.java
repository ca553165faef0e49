/*
 * Holds typed references to the views of the list_item_earthquake layout and the
 * EarthquakeItemViewData they show, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each factory passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the concrete subclass created there
 * fills the final view fields through the constructor. The view data can only be changed through
 * the abstract setViewData, so the subclass decides how and when the views are refreshed.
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
 * All fields are final and set once in the constructor, so each reference stays valid for the life
 * of the binding; the ten views arrive already located inside the row's view tree.
 */
public abstract class ListItemEarthquakeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView centerName;

  @NonNull
  public final AppCompatTextView forecastComment;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final AppCompatTextView magnitude;

  @NonNull
  public final ImageView maxLevelIcon;

  @NonNull
  public final AppCompatTextView outbreakDatetime;

  /**
   * getViewData reads this field and the subclass's setViewData writes it; assigning it directly
   * would skip the refresh that setViewData schedules.
   */
  @Bindable
  protected EarthquakeItemViewData mViewData;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields; the view
   * arguments come in a fixed order and each is stored in the field of the same name.
   */
  protected ListItemEarthquakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
      AppCompatTextView appCompatTextView5, AppCompatTextView centerName,
      AppCompatTextView forecastComment, ImageView image, ConstraintLayout linearLayout10,
      AppCompatTextView magnitude, ImageView maxLevelIcon, AppCompatTextView outbreakDatetime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.centerName = centerName;
    this.forecastComment = forecastComment;
    this.image = image;
    this.linearLayout10 = linearLayout10;
    this.magnitude = magnitude;
    this.maxLevelIcon = maxLevelIcon;
    this.outbreakDatetime = outbreakDatetime;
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
  public static ListItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_earthquake and returns the binding built for it;
    // component may be null.
    return ViewDataBinding.<ListItemEarthquakeBinding>inflateInternal(inflater, R.layout.list_item_earthquake, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemEarthquakeBinding>inflateInternal(inflater, R.layout.list_item_earthquake, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.list_item_earthquake, since the layout id below selects
   * the binding type.
   */
  @NonNull
  public static ListItemEarthquakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemEarthquakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind creates the binding that belongs to
    // R.layout.list_item_earthquake.
    return (ListItemEarthquakeBinding)bind(component, view, R.layout.list_item_earthquake);
  }
}
