/*
 * Exposes the views of the list_item_reading layout as final fields and holds one bindable
 * DaysReadingViewData that feeds them. Callers get an instance from the inflate overloads, which
 * inflate the layout, or from the bind overloads, which wrap an existing view. Both paths use
 * DataBindingUtil's default component unless the caller passes one. setViewData is abstract, so a
 * subclass decides how a new value reaches the views, while getViewData returns the stored field.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.DaysReadingViewData;

public abstract class ListItemReadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written by the subclass's setViewData; it stays null until a value is set, and null is an
   * allowed value, so every reader must check it.
   */
  @Bindable
  protected DaysReadingViewData mViewData;

  /**
   * Each view argument is stored as given and none is checked for null, so the NonNull fields
   * depend on the caller passing the views found in the layout.
   */
  protected ListItemReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, ImageView icon, TextView iconText, FrameLayout imageFrame,
      ImageView imageView, TextView summaryTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.icon = icon;
    this.iconText = iconText;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
    this.summaryTextView = summaryTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * ListItemReadingBindingImpl implements this by storing the value in mViewData, observing it,
   * and scheduling a rebind of the views.
   */
  public abstract void setViewData(@Nullable DaysReadingViewData viewData);

  @Nullable
  public DaysReadingViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one below inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ListItemReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemReadingBinding>inflateInternal(inflater, R.layout.list_item_reading, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListItemReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() to a container itself.
    return ViewDataBinding.<ListItemReadingBinding>inflateInternal(inflater, R.layout.list_item_reading, null, false, component);
  }

  public static ListItemReadingBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of list_item_reading, the layout id passed to bind.
    return (ListItemReadingBinding)bind(component, view, R.layout.list_item_reading);
  }
}
